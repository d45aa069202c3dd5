package com.valdanix.ai.commons.dto.handler.output;

import com.valdanix.ai.commons.dto.ImageLabelResultDto;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the maker's ai-commons module: a classification handler's output.
 */
@Data
public class ClassifyImageOutput {

    private List<ImageLabelResultDto> resultList;
}
