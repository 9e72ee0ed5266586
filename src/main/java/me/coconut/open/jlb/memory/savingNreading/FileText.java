/*
 * Writes a string to a file and reads a file back as one string, reporting failure with a false or
 * null result instead of an exception. A static block fills two constant tables before any method
 * runs, the int table first, because the decoding that builds the string table reads it. read
 * starts from one string constant and puts the other between consecutive lines, never after the
 * last line.
 */
package me.coconut.open.jlb.memory.savingNreading;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;

public class FileText
{
    private static int[] intConstants;
    private static String[] stringConstants;
    
    private static void initIntConstants(){
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
    }
    /**
     * Base64-decodes s as UTF-8, then XORs each character with the key character at the same
     * position modulo the key length; with a three-character key, character 4 uses key character
     * 1.
     */
    private static String decodeXor(String s,String key)
    {
        s=new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyCharsIndex = intConstants[0];
        char[] charArray = s.toCharArray();
        for(int i=intConstants[0], n=charArray.length; isLessThan(i,n); i++)
        {
            char inputChar = charArray[i];
            sb.append((char)(inputChar^(int)keyChars[keyCharsIndex++%keyChars.length]));
        }
        return String.valueOf(sb);
    }
    public static boolean save(File targetFile,String content)
    {
        boolean operationResult;
        try
        {
            // FileWriter replaces any existing content and uses the platform default charset;
            // try-with-resources closes it even when write fails.
            try(FileWriter writer=new FileWriter(targetFile))
            {
                writer.write(content);
            }
            operationResult = intConstants[1] != 0;
        }
        catch(Exception e)
        {
            operationResult = intConstants[0] != 0;
        }
        return operationResult;
    }
    private static void initStringConstants(){
        stringConstants = new String[2];
        stringConstants[0] = decodeXor("", "");
        stringConstants[1] = decodeXor("", "");
    }
    public static String read(File targetFile)
    {
        String result;
        try
        {
            result= stringConstants[0];
            final Scanner scanner=new Scanner(targetFile);
            for(;isNotFalse(scanner.hasNextLine() ? 1 : 0);)
            {
                result+=scanner.nextLine();
                if(isTrue(scanner.hasNextLine() ? 1 : 0)){result += stringConstants[1];}
            }
            scanner.close();
        }
        catch(Exception e){
            // A missing file or any read error yields null rather than partial text.
            result=null;
        }
        return result;
    }
    
    
	private static boolean isTrue(int i) {
		return i != 0;
	}

	private static boolean isNotFalse(int i) {
		return i != 0;
	}

	private static boolean isLessThan(int a,int b) {
		return a<b;
	}

    static
    {
        initIntConstants();
        initStringConstants();
    }
}
