/*
 * Reflects over R's nested classes to check that every field's int id has top byte 0x7f, that no
 * id repeats anywhere, and that each class uses one type byte not shared by any other.
 */
package com.fenvirix.foods102601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasOneTypeByteInTheAppPackageAndNoIdRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                // Passing null reads the field as a static value.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // Takes bits 16 to 23, so 0x7f030005 gives type byte 0x03.
                typeBytes.add((id >>> 16) & 0xff);
            }
            assertEquals(type.getSimpleName() + " type bytes " + typeBytes, 1, typeBytes.size());
            String other = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
            assertEquals(type.getSimpleName() + " shares its type byte", null, other);
        }
        // Each nested class added one unique key, so this counts the nested classes.
        assertEquals(8, typeOwners.size());
    }
}
