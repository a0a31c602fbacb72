package com.dralera.cupfly.manage;

import com.dralera.cupfly.data.finder_area.Busan;
import com.dralera.cupfly.data.finder_area.Chungbuk;
import com.dralera.cupfly.data.finder_area.Chungnam;
import com.dralera.cupfly.data.finder_area.Daegu;
import com.dralera.cupfly.data.finder_area.Daejeon;
import com.dralera.cupfly.data.finder_area.Gangwon;
import com.dralera.cupfly.data.finder_area.Gwangju;
import com.dralera.cupfly.data.finder_area.Gyeongbuk;
import com.dralera.cupfly.data.finder_area.Gyeongnam;
import com.dralera.cupfly.data.finder_area.GyungiNorth;
import com.dralera.cupfly.data.finder_area.GyungiSouth;
import com.dralera.cupfly.data.finder_area.Incheon;
import com.dralera.cupfly.data.finder_area.Jeju;
import com.dralera.cupfly.data.finder_area.Jeonbuk;
import com.dralera.cupfly.data.finder_area.Jeonnam;
import com.dralera.cupfly.data.finder_area.Sejong;
import com.dralera.cupfly.data.finder_area.Seoul;
import com.dralera.cupfly.data.finder_area.Ulsan;

public class Constants {

	/**
	 * API 서버 주소. "/"로 끝나야 한다. 시스템 속성 cupfly.api 가 있으면 그 값을 쓴다.
	 */
	public static final String API_URL = System.getProperty("cupfly.api", "https://api.service.example/");

	/**
	 * 이미지 서버 주소. BaseAPI.checkupdateversion 응답의 image_server_url 로 채워진다.
	 */
	public static String DATA_IP = "";

	/**
	 * 지역 인덱스별 지역 정보 클래스. ActivityMapNational 이 돌려주는 인덱스(0-17) 순서이다.
	 */
	public static Class<?>[] localeInfoClassList = {
			Seoul.class,
			GyungiNorth.class,
			GyungiSouth.class,
			Busan.class,
			Incheon.class,
			Daegu.class,
			Daejeon.class,
			Gwangju.class,
			Ulsan.class,
			Sejong.class,
			Chungbuk.class,
			Chungnam.class,
			Jeonbuk.class,
			Jeonnam.class,
			Gyeongbuk.class,
			Gyeongnam.class,
			Gangwon.class,
			Jeju.class
	};
}
