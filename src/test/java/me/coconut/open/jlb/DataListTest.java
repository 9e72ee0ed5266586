/*
 * Adds a record at player with values 1, min and max, then writes one with only its first value
 * set to 2, and expects the read-back record to hold 2, min and max.
 */
package me.coconut.open.jlb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.math.data.DataList;

class DataListTest {
    @Test
    void writeDataUpdatesTheRecordAtTheSameAddressAndKeepsUnsetValues() {
        DataList list = new DataList();
        list.add(Factory.data("player", 1, "min", "max"));
        list.writeData(Factory.data("player", 2));
        Data record = list.readByAddress("player");
        assertEquals(2, record.getValueA());
        assertEquals("min", record.getValueB());
        assertEquals("max", record.getValueC());
    }
}
