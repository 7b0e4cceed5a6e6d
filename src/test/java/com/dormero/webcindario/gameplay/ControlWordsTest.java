/*
 * Tests ControlWords on reading lines from a stream and on picking a word of a given length.
 */
package com.dormero.webcindario.gameplay;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ControlWordsTest {

	private final ControlWords controlWords = new ControlWords();

	@Test
	public void populateWordsKeepsEveryLineAndWhatWasReadBeforeAnError() {
		assertEquals(Arrays.asList("cat", "", "house"),
				controlWords.populateWords(new ByteArrayInputStream("cat\n\nhouse\n".getBytes())));

		// The sequence yields two lines and then throws, so the words read before the IOException
		// are returned instead of the error.
		InputStream failing = new SequenceInputStream(new ByteArrayInputStream("cat\ntree\n".getBytes()),
				new InputStream() {
					@Override
					public int read() throws IOException {
						throw new IOException("broken");
					}
				});
		assertEquals(Arrays.asList("cat", "tree"), controlWords.populateWords(failing));
	}

	@Test
	public void getWordReturnsAWordOfTheAskedLength() {
		ArrayList<String> words = new ArrayList<String>(Arrays.asList("cat", "house", "", "tree", "apple"));
		for (int i = 0; i < 20; i++) {
			// Each of the twenty draws must return a four-letter word, and only "tree" qualifies.
			assertEquals(4, controlWords.getWord(4, words).length());
		}
		// With no words at all, asking for length 0 gives the empty string.
		assertEquals("", controlWords.getWord(0, new ArrayList<String>()));
	}
}
