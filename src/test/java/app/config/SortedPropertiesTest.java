/*
 * Checks that SortedProperties.keys returns every key as a string, in natural String order, so
 * digits come before capitals and capitals before lowercase.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SortedPropertiesTest {
    @Test
    public void keysComeAsSortedStringsUppercaseFirst() {
        SortedProperties properties = new SortedProperties();
        properties.put("beta", "1");
        properties.put("Zeta", "2");
        // The integer key 3 is expected back as the string "3", which sorts ahead of letters.
        properties.put(3, "3");
        properties.put("alpha", "4");
        properties.put("Alpha", "5");

        assertEquals(List.of("3", "Alpha", "Zeta", "alpha", "beta"), Collections.list(properties.keys()));
    }
}
