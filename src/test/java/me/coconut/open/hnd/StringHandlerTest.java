package me.coconut.open.hnd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import me.coconut.open.hnd.handler.StringHandler;

class StringHandlerTest {
    @Test
    void replaceCharSwapsOneCharacterForTheReplacement() {
        assertEquals("hEEllo", StringHandler.replaceChar("hello", 1, "EE"));
    }
}
