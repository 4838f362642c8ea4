/*
 * Pins down how Tools.join behaves in its collection and varargs forms, and how Tools.split
 * behaves on empty, null and trailing-separator input.
 */
package com.calralia.build.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ToolsTest {

    @Test
    public void joinBothForms() {
        // The collection form takes the separator last and the varargs form takes it first.
        // Non-string elements are joined by their string form.
        assertEquals("a, 1, c", Tools.join(Arrays.asList("a", 1, 'c'), ", "));
        assertEquals("x-2", Tools.join("-", "x", 2));
    }

    @Test
    public void joinOfNothingIsEmpty() {
        assertEquals("", Tools.join(Collections.emptyList(), ","));
        assertEquals("", Tools.join(","));
    }

    @Test(expected = NullPointerException.class)
    public void joinOfNullElementThrows() {
        Tools.join(",", "a", null);
    }

    @Test
    public void splitGivesEveryPart() {
        assertEquals(Arrays.asList("a", "b"), Tools.split("a;b", ';'));
    }

    @Test
    public void splitKeepsEmptyAndTrailingPartsAndEmptiesNothing() {
        // Split keeps empty parts between and after separators, yet an empty or null input gives
        // an empty list rather than one empty part.
        assertEquals(Arrays.asList("a", "", "b", ""), Tools.split("a,,b,", ','));
        assertTrue(Tools.split("", ',').isEmpty());
        assertTrue(Tools.split(null, ',').isEmpty());
    }
}
