package com.calralia.build.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides general tools used in multiple classes.
 *
 */
public final class Tools {

    private Tools() {
        // prevent instantiation
    }

    /**
     * Creates a String by combining the string representations of a collections elements with a given separator.
     *
     * @param objects The objects participating
     * @param separator The separator to put between string representations
     * @return A joined string of all objects
     */
    public static String join(final Collection<? extends Object> objects, final String separator) {
        // The collection is turned into an array for the varargs overload; note that the argument
        // order is reversed there.
        return join(separator, objects.toArray());
    }

    /**
     * Creates a String by combining the string representations of an array of elements with a given separator.
     *
     * @param objects The objects participating (an array of (possibly mixed) objects)
     * @param separator The separator to put between string representations
     * @return A joined string of all objects
     */
    public static String join(final String separator, final Object... objects) {
        final StringBuilder sb = new StringBuilder();
        for (final Object object : objects) {
            // A null element throws NullPointerException here.
            sb.append(object.toString());
            sb.append(separator);
        }
        // Every element appends one trailing separator, so cutting one separator length gives
        // "a,b" from "a,b,". No elements leaves the builder empty, and nothing is cut.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - separator.length());
        }
        return sb.toString();
    }

    /**
     * Splits a string at every occurrence of the given separator character.
     *
     * @param toSplit The string to split; <code>null</code> or empty yields an empty collection
     * @param separator The separator character
     * @return The parts of the string, including empty ones
     */
    public static Collection<String> split(String toSplit, char separator) {
        final List<String> retval = new ArrayList<String>();
        // The result is a new mutable list on every call, including this empty case.
        if ((null == toSplit) || (toSplit.length() == 0)) {
            return retval;
        }
        int lastPos = 0;
        int pos = toSplit.indexOf(separator, lastPos);
        // A do-while runs at least once, so the text after the last separator is always added.
        // With ',' as the separator, "a,,b" gives ["a", "", "b"] and "a," gives ["a", ""].
        do {
            final int endPos;
            if (-1 == pos) {
                endPos = toSplit.length();
            } else {
                endPos = pos;
            }
            retval.add(toSplit.substring(lastPos, endPos));
            // once no further separator is found, pos is -1 and lastPos becomes 0, ending the loop
            lastPos = pos + 1;
            pos = toSplit.indexOf(separator, lastPos);
        } while (0 != lastPos);
        return retval;
    }

}
