package com.valdanix.ai.commons.dto.handler.output;

import com.valdanix.ai.commons.dto.DetectedObj;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the maker's ai-commons module: a detection handler's output.
 */
@Data
public class ObjectDetectionImageOutput {

    private List<DetectedObj> resultList;
}
