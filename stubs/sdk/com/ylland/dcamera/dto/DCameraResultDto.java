// Stand-in for the dcamera library's result (com.ylland.dcamera.dto.DCameraResultDto): one picked
// picture file.
package com.ylland.dcamera.dto;

import java.io.File;

public class DCameraResultDto {

	public File resultFile;

	public DCameraResultDto(File resultFile) {
		this.resultFile = resultFile;
	}
}
