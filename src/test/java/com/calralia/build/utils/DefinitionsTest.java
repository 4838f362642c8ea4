/*
 * Checks the regular expressions and date formats in Definitions against small sample inputs,
 * asserting the exact capture groups each pattern yields. Shared Debian and spec changelog samples
 * feed both single-entry and two-entry tests. A helper advances a matcher to its next match and
 * then compares groups from 1 onward in order. Date tests parse a captured group with the matching
 * format string and compare the result in epoch milliseconds.
 */
package com.calralia.build.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;

import org.junit.Test;

public class DefinitionsTest {

    /**
     * One complete Debian entry: a header line, a blank line, one bulleted change, a blank line,
     * and a signature line with two spaces between the maintainer and the date.
     */
    private static final String DEBIAN_ENTRY = "foo (7.7.2-21) testing; urgency=low\n\n  * Some change\n\n"
        + " -- Maintainer <maintainer@build.example>  Wed, 11 Sep 2013 16:47:48 +0000\n";

    private static final String SPEC_ENTRY = "* Wed Sep 11 2013 Some Maintainer <maintainer@build.example>\n"
        + "- Some change\n- Other change\n";

    /**
     * Fails if no further match exists. It compares only as many groups as are given, so later
     * groups go unchecked, and an expected null asserts that the group took no part in the match.
     */
    private static void assertNextMatch(final Matcher matcher, final String... groups) {
        assertTrue(matcher.find());
        for (int i = 0; i < groups.length; i++) {
            assertEquals("group " + (i + 1), groups[i], matcher.group(i + 1));
        }
    }

    @Test
    public void versionsGiveTheirParts() {
        assertNextMatch(Definitions.VERSION_PATTERN.matcher("1.2.3"), "1", "2", "3");
        assertNextMatch(Definitions.VERSION_AND_REVISION_PATTERN.matcher("1.2.3-4 and more"), "1", "2", "3", "4");
    }

    @Test
    public void versionRules() {
        assertFalse(Definitions.VERSION_PATTERN.matcher("1.2").matches());
        assertFalse(Definitions.VERSION_PATTERN.matcher("1.2.3-4").matches());
        // With an epoch prefix "2:", find still yields 1, 2 and 3 as the three parts.
        assertNextMatch(Definitions.VERSION_PATTERN.matcher("2:1.2.3"), "1", "2", "3");
        // The revision may follow '-' or '_', with or without "rev", and in each of these four
        // forms group 4 is just "4".
        for (final String version : new String[] {"1.2.3-4", "1.2.3_4", "1.2.3-rev4", "1.2.3_rev4"}) {
            assertNextMatch(Definitions.VERSION_AND_REVISION_PATTERN.matcher(version), "1", "2", "3", "4");
        }
    }

    @Test
    public void debianHeadLine() {
        assertNextMatch(Definitions.DEBIAN_CHANGELOG_FIRSTLINE_PATTERN.matcher("foo (7.7.2-21) testing; urgency=low"),
            "foo", "7.7.2-21", "7", "7", "2", "21", "testing; urgency=low");
        // A non-numeric placeholder version still matches as group 2, while the numeric groups 3
        // to 6 are null.
        assertNextMatch(Definitions.DEBIAN_CHANGELOG_FIRSTLINE_PATTERN.matcher("my-pkg (@GITVERSION@) unstable; urgency=high"),
            "my-pkg", "@GITVERSION@", null, null, null, null, "unstable; urgency=high");
    }

    @Test
    public void debianEntryAndDate() throws Exception {
        final Matcher matcher = Definitions.DEBIAN_CHANGELOG_PATTERN.matcher(DEBIAN_ENTRY);
        assertNextMatch(matcher, "foo", "7.7.2-21", "7", "7", "2", "21", "testing; urgency=low", "Some change",
            "Maintainer <maintainer@build.example>", "Wed, 11 Sep 2013 16:47:48 +0000");
        // The explicit +0000 offset in the text fixes the instant, so unlike the spec test no time
        // zone is set on the format.
        assertEquals(1378918068000L,
            new SimpleDateFormat(Definitions.DEBIAN_DF, Locale.ENGLISH).parse(matcher.group(10)).getTime());
    }

    @Test
    public void debianEntriesOneAfterAnother() {
        final Matcher matcher = Definitions.DEBIAN_CHANGELOG_PATTERN.matcher(DEBIAN_ENTRY
            + "\nfoo (7.7.1-20) unstable; urgency=high\n\n  * First change\n  * Second change\n\n"
            + " -- Other One <other@build.example>  Mon, 02 Sep 2013 09:00:00 +0000\n");
        // The first find consumes the first entry; checking its date shows that the match ends
        // before the second entry begins.
        assertTrue(matcher.find());
        assertEquals("Wed, 11 Sep 2013 16:47:48 +0000", matcher.group(10));
        // Group 8 spans both bullets and keeps the second bullet's indentation and asterisk, so it
        // holds the raw text from the first change to the end of the last.
        assertNextMatch(matcher, "foo", "7.7.1-20", "7", "7", "1", "20", "unstable; urgency=high",
            "First change\n  * Second change", "Other One <other@build.example>", "Mon, 02 Sep 2013 09:00:00 +0000");
        // No third match: the two entries are consumed without overlap or leftovers.
        assertFalse(matcher.find());
    }

    @Test
    public void specEntryAndDate() throws Exception {
        final Matcher matcher = Definitions.SPEC_CHANGELOG_PATTERN.matcher(SPEC_ENTRY);
        // Group 3 is exactly "- Some change", so the second change line falls outside that group.
        assertNextMatch(matcher, "Wed Sep 11 2013", "Some Maintainer <maintainer@build.example>", "- Some change");
        final SimpleDateFormat format = new SimpleDateFormat(Definitions.SPECFILE_DF, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The spec date has no time or zone, so the format is pinned to UTC; 1378857600000 is
        // midnight UTC of that day, and another default zone would shift it.
        assertEquals(1378857600000L, format.parse(matcher.group(1)).getTime());
    }

    @Test
    public void specEntriesOneAfterAnother() {
        final Matcher matcher = Definitions.SPEC_CHANGELOG_PATTERN.matcher(SPEC_ENTRY
            + "\n* Mon Sep 02 2013 Other One <other@build.example>\n- First release\n");
        assertTrue(matcher.find());
        assertNextMatch(matcher, "Mon Sep 02 2013", "Other One <other@build.example>", "- First release");
        assertFalse(matcher.find());
    }

    @Test
    public void packageJsonVersionLine() {
        // Matches an indented JSON "version" line with its trailing comma, giving the same four
        // parts as a revisioned version.
        assertNextMatch(Definitions.PACKAGE_JSON_PATTERN.matcher("  \"version\": \"1.2.3-4\","), "1", "2", "3", "4");
    }
}
