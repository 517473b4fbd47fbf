package galmetro;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import javafx.application.Application;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * JavaFX application that works out a player's tier from game records and writes a grade summary
 * for a chosen set of character files.
 */
public class GalmeTro extends Application {

    private boolean debug = false; //false = production; true = testing
    private String odtw4rz4cz1m13;
    private File gameFilePath;
    private int p0z10mGr4czem;
    private int w7n1kGr4cz4;
    private int[] p0z10mSzcz3g0l0w;    
    
    /**
     * Returns {tier, points, games, powers-off, activated, encode, level games}: the tier number 0
     * to 13 followed by how many more of each the next tier asks for. Every row with a non-null
     * column 1 must also have non-null columns 2 to 7, or the equals calls throw.
     */
    private int[] obl1cz7cP0z10m(String currentName, String[][] gamesRecord) {
        if(debug) {
            System.out.println("calculateLevel: Begin.");
            for (int i = 0; i < gamesRecord.length; i++) {
                System.out.println("containsCore: gamesRecord[" + i + "] = " + gamesRecord[i][0] + ", " + gamesRecord[i][1] + ", " + gamesRecord[i][1] + ", " + gamesRecord[i][2] + ", " + gamesRecord[i][3] + ", " + gamesRecord[i][4] + ", " + gamesRecord[i][5] + ", " + gamesRecord[i][6]);
            }
        }
        
        int pointsSoFar = 0;
        int numPointsNeeded = 0;
        
        int numGamesSolved = 0;
        int numGamesNeeded = 0;
        
        int numGamesPowersOff = 0;
        int numPowersOffNeeded = 0;
        
        int numGamesActivated = 0;
        int numActivatedNeeded = 0;
        
        int numGamesEncode = 0;
        int numEncodeNeeded = 0;
        
        int numLevel0Games = 0;
        int numLevel0GamesNeeded = 0;
        
        int numLevel1Games = 0;
        int numLevel1GamesNeeded = 0;
        
        int numLevel2Games = 0;
        int numLevel2GamesNeeded = 0;
        
        int numLevel3Games = 0;
        int numLevel3GamesNeeded = 0;
        
        int numLevel4Games = 0;
        int numLevel4GamesNeeded = 0;
        
        int numLevel5Games = 0;
        int numLevel5GamesNeeded = 0;
        
        int numLevel6Games = 0;
        int numLevel6GamesNeeded = 0;
                
        int numLevel7Games = 0;
        int numLevel7GamesNeeded = 0;
        
        int numLevel8Games = 0;
        int numLevel8GamesNeeded = 0;
        
        int numLevel9Games = 0;
        int numLevel9GamesNeeded = 0;
        
        int numLevelGamesNeeded = 0;
        
        StringBuilder gameRec = new StringBuilder("To level up, you need: ");
        for (int i = 0; i < gamesRecord.length; i++) {
            if (gamesRecord[i][1] != null) {
                // Points are added before the marker and solved checks, so unsolved and marked
                // games still count toward pointsSoFar. A non-numeric column 6 throws
                // NumberFormatException, which is not caught here.
                pointsSoFar += Integer.parseInt(gamesRecord[i][6]);
                
                // Marked games get level -1 and are not counted; unparsable levels count as 0
                if(gamesRecord[i][7].equals("3x4mpl3")) {
                    // This rewrites the caller's array, so column 7 of gamesRecord holds "-1" or
                    // "0" after the call.
                    gamesRecord[i][7] = "-1";
                }
                try {
                    Integer.parseInt(gamesRecord[i][7]);
                } catch (NumberFormatException nfe) {
                    gamesRecord[i][7] = "0";
                }
                
                // Only "true" in any letter case counts as solved. Any other text, including an
                // empty string, leaves the game out of every count below.
                if (gamesRecord[i][5].equalsIgnoreCase("true") && !gamesRecord[i][7].equals("-1")) {
                    numGamesSolved++;

                    // Powers-off counts games whose column 2 is "false". Any other value adds
                    // nothing to either side.
                    if (gamesRecord[i][2].equalsIgnoreCase("false")) {
                        numGamesPowersOff++;
                    }
                    if (gamesRecord[i][3].equalsIgnoreCase("true")) {
                        numGamesActivated++;
                    }
                    if (gamesRecord[i][4].equalsIgnoreCase("true")) {
                        numGamesEncode++;
                    }

                    // This switch matches the string, not the parsed number. "05" parses and so is
                    // not reset to "0", but it matches no case and is left out of every level
                    // tally while still counting as solved. " 3" fails parseInt, which does not
                    // trim, so it counts as level 0.
                    switch (gamesRecord[i][7]) {
                        case "0":
                            numLevel0Games++;
                            break;
                        case "1":
                            numLevel1Games++;
                            break;
                        case "2":
                            numLevel2Games++;
                            break;
                        case "3":
                            numLevel3Games++;
                            break;
                        case "4":
                            numLevel4Games++;
                            break;
                        case "5":
                            numLevel5Games++;
                            break;
                        case "6":
                            numLevel6Games++;
                            break;
                        case "7":
                            numLevel7Games++;
                            break;
                        case "8":
                            numLevel8Games++;
                            break;
                        case "9":
                            numLevel9Games++;
                            break;
                    }
                }
            }
        }

        // Each tier's test sits inside the one before it, so a player reaches tier n only by
        // passing every lower test. The tier is set in the else branch of the first test that
        // fails.
        if (numGamesSolved >= 20 && numGamesActivated >= 0 && numGamesEncode >= 0 && numGamesPowersOff >= 10 && pointsSoFar >= 1910) {
            if (numGamesSolved >= 30 && numGamesActivated >= 0 && numGamesEncode >= 0 && numGamesPowersOff >= 15 && pointsSoFar >= 3000) {
                if (numGamesSolved >= 40 && numGamesActivated >= 5 && numGamesEncode >= 0 && numGamesPowersOff >= 20 && pointsSoFar >= 5500 && numLevel2Games >= 10) {
                    // The counts are ints, so !(x < 12.5) means x >= 13. The half values therefore
                    // round up, which is why the matching shortfalls below use 13, 28, 8 and so
                    // on.
                    if (numGamesSolved >= 55 && !(numGamesActivated < 12.5) && numGamesEncode >= 0 && !(numGamesPowersOff < 27.5) && pointsSoFar >= 8850 && numLevel3Games >= 15) {
                        if (numGamesSolved >= 70 && numGamesActivated >= 20 && !(numGamesEncode < 7.5) && numGamesPowersOff >= 35 && pointsSoFar >= 12700 && numLevel4Games >= 15) {
                            if (numGamesSolved >= 85 && numGamesActivated >= 20 && numGamesEncode >= 15 && !(numGamesPowersOff < 42.5) && pointsSoFar >= 15500 && numLevel5Games >= 15) {
                                if (numGamesSolved >= 100 && !(numGamesActivated < 27.5) && !(numGamesEncode < 22.5) && numGamesPowersOff >= 50 && pointsSoFar >= 19950 && numLevel6Games >= 15) {
                                    if (numGamesSolved >= 105 && numGamesActivated >= 30 && numGamesEncode >= 25 && !(numGamesPowersOff < 52.5) && pointsSoFar >= 22200 && numLevel7Games >= 5) {
                                        if (numGamesSolved >= 120 && numGamesActivated >= 30 && !(numGamesEncode < 32.5) && numGamesPowersOff >= 60 && pointsSoFar >= 25800 && numLevel8Games >= 15) {
                                            if (numGamesSolved >= 135 && numGamesActivated >= 30 && numGamesEncode >= 40 && !(numGamesPowersOff < 67.5) && pointsSoFar >= 28350 && numLevel9Games >= 15) {
                                                // Tiers 10 to 12 all test the level-9 count again
                                                // rather than a higher level, so their shortfall
                                                // goes into numLevel9GamesNeeded.
                                                if (numGamesSolved >= 150 && numGamesActivated >= 30 && numGamesEncode >= 45 && numGamesPowersOff >= 75 && pointsSoFar >= 30900 && numLevel9Games >= 15) {                                                    
                                                    if (numGamesSolved >= 170 && numGamesActivated >= 30 && numGamesEncode >= 51 && numGamesPowersOff >= 85 && pointsSoFar >= 34300 && numLevel9Games >= 15) {
                                                        // Passing this test and the one inside it is the
                                                        // only way to tier 13. That tier sets no shortfall,
                                                        // so every needed value stays 0.
                                                        if (numGamesSolved >= 205 && numGamesActivated >= 35 && numGamesEncode >= 82 && !(numGamesPowersOff < 102.5) && pointsSoFar >= 39400 && numLevel9Games >= 15) {
                                                            if (numGamesSolved >= 205 && numGamesActivated >= 35 && numGamesEncode >= 82 && numGamesPowersOff >= 102.5 && pointsSoFar >= 39400 && numLevel9Games >= 15) {
                                                                p0z10mGr4czem = 13;
                                                            }
                                                        } else {
                                                            p0z10mGr4czem = 12;
                                                            numGamesNeeded = 205 - numGamesSolved;
                                                            numActivatedNeeded = 35 - numGamesActivated;
                                                            numEncodeNeeded = 82 - numGamesEncode;
                                                            // 103 is the 102.5 threshold rounded up for an int
                                                            // count.
                                                            numPowersOffNeeded = 103 - numGamesPowersOff;
                                                            numPointsNeeded = 39400 - pointsSoFar;
                                                            numLevel9GamesNeeded = 15 - numLevel9Games;
                                                        }
                                                    } else {
                                                        p0z10mGr4czem = 11;
                                                        numGamesNeeded = 170 - numGamesSolved;
                                                        numActivatedNeeded = 30 - numGamesActivated;
                                                        numEncodeNeeded = 51 - numGamesEncode;
                                                        numPowersOffNeeded = 85 - numGamesPowersOff;
                                                        numPointsNeeded = 34300 - pointsSoFar;
                                                        numLevel9GamesNeeded = 15 - numLevel9Games;
                                                    }
                                                } else {
                                                    p0z10mGr4czem = 10;
                                                    numGamesNeeded = 150 - numGamesSolved;
                                                    numActivatedNeeded = 33 - numGamesActivated;
                                                    numEncodeNeeded = 47 - numGamesEncode;
                                                    numPowersOffNeeded = 78 - numGamesPowersOff;
                                                    numPointsNeeded = 30900 - pointsSoFar;
                                                    numLevel9GamesNeeded = 15 - numLevel9Games;
                                                }
                                            } else {
                                                p0z10mGr4czem = 9;
                                                numGamesNeeded = 135 - numGamesSolved;
                                                numActivatedNeeded = 30 - numGamesActivated;
                                                numEncodeNeeded = 40 - numGamesEncode;
                                                numPowersOffNeeded = 68 - numGamesPowersOff;
                                                numPointsNeeded = 28350 - pointsSoFar;
                                                numLevel9GamesNeeded = 15 - numLevel9Games;
                                            }
                                        } else {
                                            p0z10mGr4czem = 8;
                                            numGamesNeeded = 120 - numGamesSolved;
                                            numActivatedNeeded = 30 - numGamesActivated;
                                            numEncodeNeeded = 33 - numGamesEncode;
                                            numPowersOffNeeded = 60 - numGamesPowersOff;
                                            numPointsNeeded = 25800 - pointsSoFar;
                                            numLevel8GamesNeeded = 15 - numLevel8Games;
                                        }
                                    } else {
                                        p0z10mGr4czem = 7;
                                        numGamesNeeded = 105 - numGamesSolved;
                                        numActivatedNeeded = 30 - numGamesActivated;
                                        numEncodeNeeded = 25 - numGamesEncode;
                                        numPowersOffNeeded = 53 - numGamesPowersOff;
                                        numPointsNeeded = 22200 - pointsSoFar;
                                        numLevel7GamesNeeded = 5 - numLevel7Games;
                                    }
                                } else {
                                    p0z10mGr4czem = 6;
                                    numGamesNeeded = 100 - numGamesSolved;
                                    numActivatedNeeded = 28 - numGamesActivated;
                                    numEncodeNeeded = 23 - numGamesEncode;
                                    numPowersOffNeeded = 50 - numGamesPowersOff;
                                    numPointsNeeded = 19950 - pointsSoFar;
                                    numLevel6GamesNeeded = 15 - numLevel6Games;
                                }
                            } else {
                                p0z10mGr4czem = 5;
                                numGamesNeeded = 85 - numGamesSolved;
                                numActivatedNeeded = 20 - numGamesActivated;
                                numEncodeNeeded = 15 - numGamesEncode;
                                numPowersOffNeeded = 43 - numGamesPowersOff;
                                numPointsNeeded = 15500 - pointsSoFar;
                                numLevel5GamesNeeded = 15 - numLevel5Games;
                            }
                        } else {
                            p0z10mGr4czem = 4;
                            numGamesNeeded = 70 - numGamesSolved;
                            numActivatedNeeded = 20 - numGamesActivated;
                            numEncodeNeeded = 8 - numGamesEncode;
                            numPowersOffNeeded = 35 - numGamesPowersOff;
                            numPointsNeeded = 12700 - pointsSoFar;
                            numLevel4GamesNeeded = 15 - numLevel4Games;
                        }
                    } else {
                        p0z10mGr4czem = 3;
                        numGamesNeeded = 55 - numGamesSolved;
                        // 13 and 28 come from the 12.5 and 27.5 thresholds. Encode has no
                        // requirement at this tier, so its value is zero or negative.
                        numActivatedNeeded = 13 - numGamesActivated;
                        numEncodeNeeded = 0 - numGamesEncode;
                        numPowersOffNeeded = 28 - numGamesPowersOff;
                        numPointsNeeded = 8850 - pointsSoFar;
                        numLevel3GamesNeeded = 15 - numLevel3Games;
                    }

                } else {
                    p0z10mGr4czem = 2;
                    numGamesNeeded = 40 - numGamesSolved;
                    numActivatedNeeded = 5 - numGamesActivated;
                    numEncodeNeeded = 0 - numGamesEncode;
                    numPowersOffNeeded = 20 - numGamesPowersOff;
                    numPointsNeeded = 5500 - pointsSoFar;
                    numLevel2GamesNeeded = 10 - numLevel2Games;
                }
            } else {
                p0z10mGr4czem = 1;
                numGamesNeeded = 30 - numGamesSolved;
                numActivatedNeeded = 0 - numGamesActivated;
                numEncodeNeeded = 0 - numGamesEncode;
                numPowersOffNeeded = 15 - numGamesPowersOff;
                numPointsNeeded = 3000 - pointsSoFar;
            }
        } else {
            p0z10mGr4czem = 0;
            // Shortfalls are not clamped. With 25 games solved but too few points, this gives 20 -
            // 25 = -5, meaning five more than required.
            numGamesNeeded = 20 - numGamesSolved;
            numActivatedNeeded = 0 - numGamesActivated;
            numEncodeNeeded = 0 - numGamesEncode;
            numPowersOffNeeded = 10 - numGamesPowersOff;
            numPointsNeeded = 1910 - pointsSoFar;
        }
        
        // Only tiers 2 to 9 ever set a level-game shortfall. At tiers 0, 1 and 10 and up, the last
        // slot of the result is 0.
        switch (p0z10mGr4czem) {
            case 0:
                numLevelGamesNeeded = numLevel0GamesNeeded;
                break;
            case 1:
                numLevelGamesNeeded = numLevel1GamesNeeded;
                break;
            case 2:
                numLevelGamesNeeded = numLevel2GamesNeeded;
                break;
            case 3:
                numLevelGamesNeeded = numLevel3GamesNeeded;
                break;
            case 4:
                numLevelGamesNeeded = numLevel4GamesNeeded;
                break;
            case 5:
                numLevelGamesNeeded = numLevel5GamesNeeded;
                break;
            case 6:
                numLevelGamesNeeded = numLevel6GamesNeeded;
                break;
            case 7:
                numLevelGamesNeeded = numLevel7GamesNeeded;
                break;
            case 8:
                numLevelGamesNeeded = numLevel8GamesNeeded;
                break;
            case 9:
                numLevelGamesNeeded = numLevel9GamesNeeded;
                break;
        }
        
        // Callers depend on this order. Index 0 is the tier and indices 1 to 6 are the shortfalls
        // in the order listed above.
        p0z10mSzcz3g0l0w = new int[]{p0z10mGr4czem, numPointsNeeded, numGamesNeeded, numPowersOffNeeded, numActivatedNeeded, numEncodeNeeded, numLevelGamesNeeded};
        
        if(debug) {
            System.out.println("calculateLevel: End. level = " + p0z10mGr4czem);
            for (int i = 0; i < p0z10mSzcz3g0l0w.length; i++){
                System.out.println("calculateLevel: levelDetails[" + i + "] = " + p0z10mSzcz3g0l0w[i]);
            }
        }
        
        // The returned array is the same object held in p0z10mSzcz3g0l0w, so changes made by the
        // caller show up in the field.
        return p0z10mSzcz3g0l0w;
    }
            
    /**
     * Lets the user pick character files and writes one summary line per matching .chr file to a
     * text file in the working directory.
     */
    private void gatherCharacterFiles(Stage stage) {
        
        FileChooser fileChooser = new FileChooser();

        fileChooser.setTitle("Choose the Character Files");
        
        // The working directory is used as the starting folder only when gameFilePath is non-null.
        // Otherwise the chooser opens wherever it defaults to.
        if (gameFilePath != null) {
            fileChooser.setInitialDirectory(new File(System.getProperty("user.dir")));
        }

        fileChooser.getExtensionFilters().addAll(
            new FileChooser.ExtensionFilter("CBL Character File", "*.chr")
        );
        
        List<File> fileList = fileChooser.showOpenMultipleDialog(stage);
        // Dialog was cancelled
        if (fileList == null) {
            return;
        }
        if (debug) System.out.println("gatherCharacterFiles: There are " + fileList.size() + " files.");
        
        //Set up print out file
        try {
            // Builds the name as GRADES-year-Mon-day-hour-minute-second.txt. Calendar.MONTH counts
            // from 0, hence the 1+.
            Calendar currentTime = Calendar.getInstance();
            StringBuilder printOutFileName = new StringBuilder("GRADES-");
            printOutFileName.append(currentTime.get(Calendar.YEAR));
            printOutFileName.append("-");
            switch(1+currentTime.get(Calendar.MONTH)) {
            	case 1:  printOutFileName.append("Jan"); break;
            	case 2:  printOutFileName.append("Feb"); break;
            	case 3:  printOutFileName.append("Mar"); break;
            	case 4:  printOutFileName.append("Apr"); break;
            	case 5:  printOutFileName.append("May"); break;
            	case 6:  printOutFileName.append("Jun"); break;
            	case 7:  printOutFileName.append("Jul"); break;
            	case 8:  printOutFileName.append("Aug"); break;
            	case 9:  printOutFileName.append("Sep"); break;
            	case 10: printOutFileName.append("Oct"); break;
            	case 11: printOutFileName.append("Nov"); break;
            	case 12: printOutFileName.append("Dec"); break;
            }
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.DATE));
            printOutFileName.append("-");
            // Fields are not zero-padded, so 9:05:07 gives "-9-5-7". Two runs within the same
            // second produce the same name, and FileWriter replaces the earlier file.
            printOutFileName.append(currentTime.get(Calendar.HOUR_OF_DAY));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.MINUTE));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.SECOND));
            printOutFileName.append(".txt");
            // The summary always goes to the working directory, not to the folder the files were
            // chosen from.
            File gradePrintOut = new File(System.getProperty("user.dir"), printOutFileName.toString());
            FileWriter fileStream = new FileWriter(gradePrintOut);
            BufferedWriter forFile = new BufferedWriter(fileStream);
            
            StringBuilder plainText = new StringBuilder();
            // Lines are written in the order the chooser returns the files.
            for (File currentFile : fileList) {
                String fileName = currentFile.getName();
                if (debug) System.out.println("gatherCharacterFiles: Now on " + fileName);
                int periodIndex = fileName.lastIndexOf(".");
                // Files whose name contains "-plain" are skipped, as is anything not ending in
                // ".chr", even if the user got past the extension filter.
                if (!fileName.contains("-plain") && fileName.endsWith(".chr")) {
                    // The name part runs from after the last '-' to the last '.'. For
                    // "save-Xy.chr" it is "Xy". With no dash, lastIndexOf gives -1 and the whole
                    // base name is used.
                    int dashIndex = fileName.lastIndexOf("-");
                    String filePlayerName = prz3k0nw3rt0w4cN4zw7(fileName.substring(dashIndex+1, periodIndex));
                    String gamePlayerNameOriginal = getValueOf("Pl@73\u00aeN@m3-", currentFile);
                    // Only plain spaces are removed before comparing, and the comparison ignores
                    // case. The original spelling, spaces included, is what gets written out.
                    String gamePlayerName = gamePlayerNameOriginal.replaceAll(" ", "");
                   if (debug) {
                        System.out.println("gatherCharacterFiles: filePlayerName = " + filePlayerName);
                        System.out.println("gatherCharacterFiles: gamePlayerName = " + gamePlayerNameOriginal);
                        if (odtw4rz4cz1m13 != null)
                            System.out.println("gatherCharacterFiles: playerName = " + odtw4rz4cz1m13.replace(" ", ""));
                    }
                    // The player name in the file name must match the one stored inside the file
                    if (filePlayerName.equalsIgnoreCase(gamePlayerName)) {
                        if (debug) System.out.println("gatherCharacterFiles: File found.");
                        
                        plainText.append(gamePlayerNameOriginal);
                        plainText.append("\tLevel:\t");
                        // The level is copied as stored in the file. It is not computed from game
                        // records here.
                        String currentLevel = getValueOf("Pl@73\u00aeL3v3l-", currentFile);
                        plainText.append(currentLevel);
                        plainText.append("\n");
                        if (debug) System.out.println("gatherCharacterFiles: level = " + p0z10mGr4czem + "; score =" + w7n1kGr4cz4);
                    } else {
                        // Mismatched files are listed with their full path, as given by
                        // File.toString, and the name stored inside them.
                        plainText.append("CHEATING: ");
                        plainText.append(currentFile);
                        plainText.append(" actually belongs to ");
                        plainText.append(gamePlayerNameOriginal);
                        plainText.append("\n");
                    }
                }
            }
            // All lines are collected first and written in a single call, so nothing reaches the
            // file until every chosen file has been read.
            forFile.write(plainText.toString());
            forFile.close();
            fileStream.close();
            
        } catch(IOException ex) {
        }
    }
}
