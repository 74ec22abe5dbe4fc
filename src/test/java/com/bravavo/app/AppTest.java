/*
 * Checks that generated build constants agree with one another and that generated resource IDs are
 * unique, app-scoped and grouped cleanly by type.
 */
package com.bravavo.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
    @Test
    public void buildIdentity() {
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // The version name must have three numeric parts; for example, 1.2.3 must yield code
        // 10203.
        assertEquals(Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]),
                BuildConfig.VERSION_CODE);
    }

    @Test
    public void resourceIds() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Set<Integer> type = new HashSet<>();
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                // A top byte of 0x7f marks an app-package resource, and the field name labels any
                // failure.
                assertEquals(f.getName(), 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte.
                type.add(id >> 16 & 0xff);
                assertTrue(f.getName(), ids.add(id));
            }
            assertEquals(c.getSimpleName(), 1, type.size());
            // Each inner class uses exactly one type byte, and no other class shares it.
            assertTrue(c.getSimpleName(), types.addAll(type));
        }
        assertEquals(6, types.size());
    }
}
