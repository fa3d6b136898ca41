/*
 * Uses reflection to check that every field of each class nested in R holds an id with top byte
 * 0x7f. All fields of one class must share the third byte, no two classes may share it, and no id
 * may repeat anywhere.
 */
package com.sellerex.books22646;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void everyIdIsAnAppIdTypedByItsClassAndUnique() throws Exception {
    Map<Integer, String> classOfType = new HashMap<>();
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // -1 means no field has been read yet, so the class's first field sets its type byte and an
      // empty class claims none.
      int typeByte = -1;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // For example, 0x7f0a0003 gives a type byte of 0x0a.
        int idType = (id >> 16) & 0xff;
        assertEquals(name, 0x7f, id >>> 24);
        if (typeByte < 0) {
          typeByte = idType;
          assertNull(name + " shares a type byte", classOfType.put(typeByte, type.getSimpleName()));
        }
        assertEquals(name + " type byte", typeByte, idType);
        assertTrue(name + " repeats an id", seen.add(id));
      }
    }
  }
}
