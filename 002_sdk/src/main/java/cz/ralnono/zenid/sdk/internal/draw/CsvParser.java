/*
 * Turns newline-separated drawing commands into a list of Item objects, one for each recognised
 * line, kept in input order.
 */
package cz.ralnono.zenid.sdk.internal.draw;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Parser for the CSV with drawing commands, one command per line.
 */
public final class CsvParser {

    public static List<Item> parse(String csv) {
        List<Item> items = new ArrayList<>();

        // Splits only on '\n', so a '\r' before it stays at the end of the line's last field. An
        // empty input yields one empty line, and that line falls to the default branch.
        for (String command : csv.split("\\n")) {
            String[] values = command.split(";");
            // The first field picks the command type, and the whole array goes to that type's
            // constructor. A parse exception from a constructor propagates and aborts the whole
            // parse.
            switch (values[0]) {
                case "point":
                    items.add(new Point(values));
                    break;
                case "line":
                    items.add(new Line(values));
                    break;
                case "text":
                    items.add(new Text(values));
                    break;
                case "rectangle":
                    items.add(new Rectangle(values));
                    break;
                case "circle":
                    items.add(new Circle(values));
                    break;
                case "ellipse":
                    items.add(new Ellipse(values));
                    break;
                case "triangle":
                    items.add(new Triangle(values));
                    break;
                // An unknown command name is logged as a warning and skipped, so the remaining
                // lines are still parsed.
                default:
                    Timber.w("no match: %s", command);
                    break;
            }
        }
        return items;
    }
}
