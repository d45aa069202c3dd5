package com.valdanix.ai.tc.store.constants;

/**
 * Stand-in for the maker's tc-store module: shared folder names and separators.
 */
public class Constants {

    /**
     * One character: it joins label codes and the two ends of a score band.
     */
    public static final String THE_SEPARATOR = "-";

    public static final String MARKED = "marked";

    public static final String NOT_MARKED = "not_marked";

    public static final String PERCENT = "%";

    public static final String POINT = ".";
}
