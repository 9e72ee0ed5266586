/*
 * Checks that replaceChar puts the replacement string in place of each match of the character, for
 * longer, same and empty replacements, and that format accepts an argument holding dollar and
 * backslash characters without throwing.
 */
package me.coconut.open.hnd;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import me.coconut.open.hnd.handler.StringHandler;

class StringHandlerTest {
    @Test
    void replaceCharSwapsEveryOccurrenceOfTheCharacterForTheReplacement() {
        assertEquals("heLLLLo", StringHandler.replaceChar("hello", 'l', "LL"));
        assertEquals("hellllo", StringHandler.replaceChar("hello", 'l', "ll"));
        assertEquals("heo", StringHandler.replaceChar("hello", 'l', ""));
    }

    @Test
    void formatTakesItsArgumentsAsPlainText() {
        assertDoesNotThrow(() -> StringHandler.format("costs %s", "$5 or \\"));
    }
}
