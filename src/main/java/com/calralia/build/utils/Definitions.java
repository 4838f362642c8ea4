package com.calralia.build.utils;

import java.util.regex.Pattern;

/**
 * Common regular expression definitions.
 *
 */
public final class Definitions {

    /**
     * Version matching only [{Epoch}:]{Major}[.{Minor}.{Patch}]
     */
    private static final String VERSION_REGEX = "(?:\\d+:)?(\\d+)(?:\\.(\\d+)\\.(\\d+))?";

    /** Compiled variant of {@link #VERSION_REGEX} */
    public static final Pattern VERSION_PATTERN = Pattern.compile("^" + VERSION_REGEX + "$");

    /**
     * Version including revision matching [{Epoch}:]{Major}[.{Minor}.{Patch}][{-_}[rev]{Build}]
     */
    public static final String VERSION_AND_REVISION_REGEX = VERSION_REGEX + "(?:[-_](?:rev)?(\\d+))?";

    /** Compiled variant of {@link #VERSION_AND_REVISION_REGEX} */
    public static final Pattern VERSION_AND_REVISION_PATTERN = Pattern.compile("^" + VERSION_AND_REVISION_REGEX + ".*");

    /** Head line of a Debian changelog */
    private static final String DEBIAN_CHANGELOG_FIRSTLINE_REGEX = "^([\\w-]+)\\s\\(((?:" + VERSION_AND_REVISION_REGEX + ")|(?:@GITVERSION@))\\)\\s([\\p{Alpha};= ]+)";

    /** Compiled variant of {@link #DEBIAN_CHANGELOG_FIRSTLINE_REGEX} */
    public static final Pattern DEBIAN_CHANGELOG_FIRSTLINE_PATTERN = Pattern.compile(DEBIAN_CHANGELOG_FIRSTLINE_REGEX + "$");

    /**
     * Debian changelog regular expression.
     *
     * <pre>
     * foo (7.7.2-21) testing; urgency=low
     *
     *   * Some change
     *
     *  -- Maintainer &lt;maintainer@build.example&gt;  Wed, 11 Sep 2013 16:47:48 +0000
     * </pre>
     *
     * 1 foo
     * 2 7.7.2-21
     * 3 7
     * 4 7
     * 5 2
     * 6 21
     * 7 testing; urgency=low
     * 8 Some change
     * 9 Maintainer &lt;maintainer@build.example&gt;
     * 10 Wed, 11 Sep 2013 16:47:48 +0000
     */
    private static final String DEBIAN_CHANGELOG_REGEX = "^([\\w-]+)\\s\\(((?:" + VERSION_AND_REVISION_REGEX +
        ")|(?:@GITVERSION@))\\)\\s([\\p{Alpha};= ]+)[\\p{Space}\\*]+(.+?)" +
        "\\p{Space}+--\\s(.+?)\\s\\s(.+?)\\n$";

    /** Compiled variant of {@link #DEBIAN_CHANGELOG_REGEX} */
    public static final Pattern DEBIAN_CHANGELOG_PATTERN = Pattern.compile(DEBIAN_CHANGELOG_REGEX,
        Pattern.MULTILINE + Pattern.DOTALL);

    /** Debian date format */
    public static final String DEBIAN_DF = "EEE, dd MMM yyyy HH:mm:ss Z";

    /** Spec file date format */
    public static final String SPECFILE_DF = "EEE MMM dd yyyy";

    /** Spec CHANGELOG regular expression. */
    private static final String SPEC_CHANGELOG_REGEX = "^\\* ([\\p{Alpha}]{3} [\\p{Alpha}]{3} [\\d]{2} [\\d]{4}) ([\\w ]* <[\\w\\.@-]*>)\\n(.*)$";

    /** Compiled variant of {@link #SPEC_CHANGELOG_REGEX} */
    public static final Pattern SPEC_CHANGELOG_PATTERN =
        Pattern.compile(SPEC_CHANGELOG_REGEX, Pattern.MULTILINE);

    /** package.json version string regular expression. */
    private static final String PACKAGE_JSON_REGEX = "^\\s+\"version\":\\s*\"" + VERSION_AND_REVISION_REGEX + "\",\\s*$";

    /** Compiled variant of {@link #PACKAGE_JSON_REGEX} */
    public static final Pattern PACKAGE_JSON_PATTERN = Pattern.compile(PACKAGE_JSON_REGEX);

    /**
     * Holds only static constants. Compiled Pattern objects are immutable and can be shared
     * between threads, but each use needs its own Matcher.
     */
    private Definitions() {
        // prevent instantiation
    }

}
