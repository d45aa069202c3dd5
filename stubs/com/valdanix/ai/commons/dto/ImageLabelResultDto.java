package com.valdanix.ai.commons.dto;

import lombok.Data;

/**
 * Stand-in for the maker's ai-commons module: one classification result, naming the label code.
 */
@Data
public class ImageLabelResultDto {

    private String label;
}
