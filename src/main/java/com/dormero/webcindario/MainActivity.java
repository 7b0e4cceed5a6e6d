/*
 * Builds the game screen by reading the word list from the app's assets, picking one word of
 * NUMBER_OF_LETTERS letters and showing it masked in the layout's word view.
 */
package com.dormero.webcindario;

import java.io.IOException;
import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dormero.webcindario.gameplay.ControlWords;

/**
 * Starts the game: reads the list of words, picks one and shows it hidden above the hangman panel.
 *
 *
 */
public class MainActivity extends Activity {

	/**
	 * Number of letters of the word to guess
	 */
	static final int NUMBER_OF_LETTERS = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ControlWords controlWords = new ControlWords();
		ArrayList<String> words;
		try {
			words = controlWords.populateWords(getAssets().open("words.txt"));
		} catch (IOException e) {
			// A missing or unreadable word file stops the activity from being created rather than
			// starting a game with no word.
			throw new IllegalStateException("The game's word file cannot be read", e);
		}
		// For "house" the mask below is "_ _ _ _ _ " before trim drops the last space.
		String word = controlWords.getWord(NUMBER_OF_LETTERS, words);
		// One "_" for each letter of the word
		((TextView) findViewById(R.id.word)).setText(word.replaceAll(".", "_ ").trim());
	}
}
