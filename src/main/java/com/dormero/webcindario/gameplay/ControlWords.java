package com.dormero.webcindario.gameplay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Used to create a list of words to use for the game (and is done once before the game begins),
 * and then afterwards the data structure is searched for a single word to use in a given game.
 * 
 *
 */
public class ControlWords {
	
	/**
	 * Populates the ArrayList with the words from the file of words, one word per line
	 * @param inputStream stream to read the words from
	 */
	public ArrayList<String> populateWords(InputStream inputStream)
	{
		ArrayList<String> words = new ArrayList<String>();
		InputStreamReader istream;
		BufferedReader bfReader;
		try
		{
			istream = new InputStreamReader(inputStream);
			bfReader = new BufferedReader(istream);
			String currentLine;
			// Every line becomes one entry, empty lines included; on a read error the lines read
			// so far are returned.
			while((currentLine = bfReader.readLine()) != null) {
				words.add(currentLine);
			}
			bfReader.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return words;
	}

	/**
	 * Find a random word from the list of words that has the number of letters as passed in.
	 * Keeps searching until such a word is found.
	 * @param numberOfLetters desired: The length of the word the user wants to play hangman with
	 * @param words: ArrayList<String> The list of words to play game from
	 * @return The word the hangman user can play with
	 */
	public String getWord(int numberOfLetters, ArrayList<String> words)
	{
		String word = "";
		// Repeats random picks until the length matches, so the list needs a word of that length
		// or this never returns; a length of 0 returns "" without reading the list.
		while(word.length() != numberOfLetters)
		{
			Random rand = new Random();
			word = words.get(rand.nextInt(words.size()));
		}
		return word;
	}

}
