/*
 * Reads the file named by the first argument as UTF-8. It walks each Debian changelog entry with
 * the shared pattern. For each entry it prints the package, the version and its four numeric
 * parts, the first distribution field, the maintainer and the parsed date.
 */
import com.calralia.build.utils.Definitions;
import com.calralia.build.utils.Tools;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Example caller: prints each entry of the Debian changelog named on the command line.
 */
public class DebianChangelog {

    public static void main(final String[] args) throws Exception {
        final String changelog = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        final SimpleDateFormat format = new SimpleDateFormat(Definitions.DEBIAN_DF, Locale.ENGLISH);
        final Matcher entry = Definitions.DEBIAN_CHANGELOG_PATTERN.matcher(changelog);
        while (entry.find()) {
            System.out.println(entry.group(1) + " " + entry.group(2) + ": major " + entry.group(3)
                + ", minor " + entry.group(4) + ", patch " + entry.group(5) + ", build " + entry.group(6));
            // Group 7 holds the text after the parenthesised version, such as "testing;
            // urgency=low". Its first ';'-separated part is the distribution, here "testing".
            System.out.println("  distribution: " + Tools.split(entry.group(7), ';').iterator().next());
            System.out.println("  maintainer: " + entry.group(9));
            // Group 10 is the date text, such as "Wed, 11 Sep 2013 16:47:48 +0000". The format
            // uses an English locale, so the day and month names parse whatever the default locale
            // is.
            System.out.println("  date: " + format.parse(entry.group(10)).toInstant());
        }
    }
}
