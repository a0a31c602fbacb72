# Unpacks the AARs, builds R and the resource package with Debian's aapt, and tells Robolectric where they are.
set -e
S=""; P=""
mkdir -p target/classes
for a in target/aar/*.aar; do n=$(basename $a .aar); d=target/aar/$n; mkdir -p $d; unzip -qo $a -d $d; [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar -d target/classes -x 'META-INF/*' || [ $? = 11 ]; }
	if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ --extra-packages ${P#:}
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dralera.cupfly\n' "$PWD/target/app.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
