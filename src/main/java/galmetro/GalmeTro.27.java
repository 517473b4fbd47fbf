package galmetro;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    private boolean debug = false;
    private boolean w3rsj4N4ucz7c1el = false;

    private Button btnAlert0;

    private File playerFilePath;
    private int p0z10mGr4czem;
    private String odtw4rz4cz1m13;

    /**
     * Encodes the character text and writes it to playerFilePath, which is set to a default in the
     * working directory if it is still null. saveOnOpen is only passed on to
     * constructCharacterFile. The encoded file is written and closed before any plain copy, so an
     * IOException while writing it also skips the copy.
     */
    private void saveCharacterFile(StringBuilder fileText, boolean saveOnOpen){
        if(debug){System.out.println("saveCharacterFile: Begin. saveOnOpen = " + saveOnOpen);}
        try {
            if(playerFilePath == null){
                // The default name drops every space from the converted name, and later saves
                // reuse the same path once it is set. Because FileWriter truncates, each save
                // replaces the whole file rather than appending to it.
                playerFilePath = new File(System.getProperty("user.dir"), "myCharacter-" + prz3st4w13n14N4zw3(odtw4rz4cz1m13).replace(" ", "") + ".chr");
            }
            final FileWriter fileStream = new FileWriter(playerFilePath);
            final BufferedWriter forFile = new BufferedWriter(fileStream);
            final StringBuilder plainText = constructCharacterFile(fileText, saveOnOpen);
            final String encodedText = encodeText(plainText);

            forFile.write(encodedText);

            forFile.close();
            fileStream.close();
            if(w3rsj4N4ucz7c1el){
                //also write an unencoded copy next to the character file
                StringBuilder newFileName = new StringBuilder(playerFilePath.getName());
                // This needs a period in the name: lastIndexOf returns -1 without one, and insert
                // then throws. The default name always ends in ".chr", so "myCharacter-Ann.chr"
                // becomes "myCharacter-Ann-plain.chr".
                final int periodIndex = newFileName.lastIndexOf(".");
                newFileName.insert(periodIndex, "-plain");
                // playerFilePath is pointed at the plain copy only for the length of this write.
                playerFilePath = new File(playerFilePath.getParent(),newFileName.toString());
                final FileWriter fileStream2 = new FileWriter(playerFilePath);
                final BufferedWriter forFile2 = new BufferedWriter(fileStream2);
                forFile2.write(plainText.toString());
                forFile2.close();
                fileStream2.close();
                // Pointing the field back at the encoded file keeps later saves and reads away
                // from the plain copy.
                playerFilePath = new File(playerFilePath.getParent(), newFileName.toString().replace("-plain", ""));
            }
        }
        catch(IOException ex){

        }
        if(debug){System.out.println("saveCharacterFile: Begin. saveOnOpen = " + saveOnOpen);}
    }//end saveCharacterFile()
    
    /**
     * Writes a readable stats report named after the current time, then shows an alert giving its
     * name and folder. Name, level and total come from the character file at playerFilePath. The
     * per-game lines and level requirements come from the games record.
     */
    private void printOutCharacterFile(Stage stage){
        if(debug){System.out.println("printOutCharacterFile: Begin.");}
        try{
            //creating the file name
            Calendar currentTime = Calendar.getInstance();
            StringBuilder printOutFileName = new StringBuilder("STATS-");
            printOutFileName.append(currentTime.get(currentTime.YEAR));
            printOutFileName.append("-");
            switch(currentTime.get(currentTime.MONTH)+1){//calendar module numbers months from zero
                case 1:
                    printOutFileName.append("Jan");
                    break;
                case 2:
                    printOutFileName.append("Feb");
                    break;
                case 3:
                    printOutFileName.append("Mar");
                    break;
                case 4:
                    printOutFileName.append("Apr");
                    break;
                case 5:
                    printOutFileName.append("May");
                    break;
                case 6:
                    printOutFileName.append("Jun");
                    break;
                case 7:
                    printOutFileName.append("Jul");
                    break;
                case 8:
                    printOutFileName.append("Aug");
                    break;
                case 9:
                    printOutFileName.append("Sep");
                    break;
                case 10:
                    printOutFileName.append("Oct");
                    break;
                case 11:
                    printOutFileName.append("Nov");
                    break;
                case 12:
                    printOutFileName.append("Dec");
                    break;
            }
            // Fields are not zero-padded, so minute 7 is written as "7". Two printouts in the same
            // second get the same name, and the second overwrites the first.
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(currentTime.DAY_OF_MONTH));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(currentTime.HOUR_OF_DAY));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(currentTime.MINUTE));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(currentTime.SECOND));
            printOutFileName.append(".txt");
            //done file naming
            final File characterFilePrintOut = new File(System.getProperty("user.dir"), printOutFileName.toString());

            // The path must be settled before the reads below, because every getValueOf call here
            // takes it.
            if(playerFilePath == null){
                playerFilePath = new File(System.getProperty("user.dir"), "myCharacter-" + prz3st4w13n14N4zw3(odtw4rz4cz1m13).replace(" ", "") + ".chr");
            }
            final FileWriter fileStream = new FileWriter(characterFilePrintOut);
            final BufferedWriter forFile = new BufferedWriter(fileStream);
            
            //character name, level, points so far
            final StringBuilder plainText = new StringBuilder();
            plainText.append("Character for: ");
            plainText.append(prz3st4w13n14N4zw3(getValueOf("Pl@73®N@m3-", playerFilePath)));
            plainText.append("\n");
            plainText.append("Current Level: ");
            plainText.append(getValueOf("Pl@73®L3v3l-", playerFilePath));
            plainText.append("\n");
            plainText.append("Total Points So Far: ");
            plainText.append(getValueOf("T0t@lS©0®3-", playerFilePath));
            plainText.append("\n");
            //done writing character name, level, points

            final String[][] gamesRecord = constructGamesRecordFromCharacterFile();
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
            for(int i = 0; i < gamesRecord.length; i++){
                // Scores are summed for every row, solved or not. A non-numeric score throws
                // NumberFormatException, which the IOException handler does not catch.
                pointsSoFar += Integer.parseInt(gamesRecord[i][6]);
                // Field 7 is normalised before use. Null and non-numeric values become "0", and
                // the marker string becomes "-1". Numeric values, "-1" included, pass through
                // unchanged.
                if(gamesRecord[i][7] == null){
                    gamesRecord[i][7] = "0";
                }
                // A row marked this way ends up as "-1" and is always reported as unsolved, even
                // when its solved flag is true.
                if(gamesRecord[i][7].equals("3x4mpl3")){
                        gamesRecord[i][7] = "-1";
                    }
                try{
                    Integer.parseInt(gamesRecord[i][7]);
                }
                catch(NumberFormatException ex){
                    gamesRecord[i][7] = "0";
                }
                plainText.append("Game ");
                plainText.append(gamesRecord[i][0]);
                plainText.append(" is ");
                // Solved means field 5 equals "true" in any case and the level is not "-1". Only
                // these rows feed the counters below.
                if(gamesRecord[i][5].equalsIgnoreCase("true") && !gamesRecord[i][7].equals("-1")){
                    plainText.append("solved. ");
                    numGamesSolved ++;
                    //need to know: does powers off, activation game, encoding game, what level?
                    if(gamesRecord[i][2].equalsIgnoreCase("false")){
                        plainText.append(" Powers Off.");
                        numGamesPowersOff ++;
                    }
                    else{
                        plainText.append(" Powers On.");
                    }
                    
                    if(gamesRecord[i][3].equalsIgnoreCase("true")){
                        plainText.append(" Activation Game.");
                        numGamesActivated ++;
                        // An activation game is taken back out of numGamesSolved. The solved count
                        // is therefore non-activation games only, which is what "more
                        // non-Activation Games" reports. Since the increment above always comes
                        // first, the count never goes negative.
                        numGamesSolved --;
                    }
                    else{
                        plainText.append(" Non-Activation Game.");
                    }
                    if(gamesRecord[i][4].equalsIgnoreCase("true")){
                        plainText.append(" Encoding Game.");
                        numGamesEncode ++;
                    }
                    else{
                        plainText.append(" Non-Encoding Game.");
                    }
                    // A numeric level outside 0 to 9, such as "10", still counts as solved. It
                    // just adds to no level tally.
                    switch(gamesRecord[i][7]){
                        case "0":
                            numLevel0Games ++;
                            plainText.append(" Level 0.");
                            break;
                        case "1":
                            numLevel1Games ++;
                            plainText.append(" Level 1.");
                            break;
                        case "2":
                            numLevel2Games ++;
                            plainText.append(" Level 2.");
                            break;
                        case "3":
                            numLevel3Games ++;
                            plainText.append(" Level 3.");
                            break;
                        case "4":
                            numLevel4Games ++;
                            plainText.append(" Level 4.");
                            break;
                        case "5":
                            numLevel5Games ++;
                            plainText.append(" Level 5.");
                            break;
                        case "6":
                            numLevel6Games ++;
                            plainText.append(" Level 6.");
                            break;
                        case "7":
                            numLevel7Games ++;
                            plainText.append(" Level 7.");
                            break;
                        case "8":
                            numLevel8Games ++;
                            plainText.append(" Level 8.");
                            break;
                        case "9":
                            numLevel9Games ++;
                            plainText.append(" Level 9.");
                            break;
                    }
                }
                else{
                    plainText.append("unsolved.");
                }
                plainText.append(" Score: ");
                plainText.append(gamesRecord[i][6]);
                plainText.append("\n");
            }
            plainText.append("\n");
            plainText.append("----------------");
            plainText.append("\n");
            //Check to see if they have beaten all the "promotion games" for their level
            if(numGamesSolved < 20 || numGamesActivated < 0 || numGamesEncode < 0 || numGamesPowersOff < 10 || pointsSoFar < 1910){//Level One end criteria
                plainText.append("To reach Level 1 requires: 1910 points and 20 solved games (10 of which are Powers Off).\n");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off).\n");
                plainText.append("\n");
                numGamesNeeded = 20 - numGamesSolved;
                numActivatedNeeded = 0 - numGamesActivated;
                numEncodeNeeded = 0 - numGamesEncode;
                numPowersOffNeeded = 10 - numGamesPowersOff;
                numPointsNeeded = 1910 - pointsSoFar;
            }
            else if(numGamesSolved < 30 || numGamesActivated < 0 || numGamesEncode < 0 || numGamesPowersOff < 15 || pointsSoFar < 3000){//Level Two end criteria
                plainText.append("To reach Level 2 requires: 3000 points and 30 solved games (15 of which are Powers Off).\n");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off).\n");
                plainText.append("\n");
                numGamesNeeded = 30 - numGamesSolved;
                numActivatedNeeded = 0 - numGamesActivated;
                numEncodeNeeded = 0 - numGamesEncode;
                numPowersOffNeeded = 15 - numGamesPowersOff;
                numPointsNeeded = 3000 - pointsSoFar;
            }
            else if(numGamesSolved < 40 || numGamesActivated < 5 || numGamesEncode < 0 || numGamesPowersOff < 20 || pointsSoFar < 5500 || numLevel2Games < 10){
                plainText.append("To reach Level 3 requires: 5500 points and 40 solved games (10 of which are Level 2 games, and 20 of which are Powers Off). An additional 5 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel2Games);
                plainText.append(" of which are Level 2 Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 40 - numGamesSolved;
                numActivatedNeeded = 5 - numGamesActivated;
                numEncodeNeeded = 0 - numGamesEncode;
                numPowersOffNeeded = 20 - numGamesPowersOff;
                numPointsNeeded = 5500 - pointsSoFar;
                numLevel2GamesNeeded = 10 - numLevel2Games;
            }
            else if(numGamesSolved < 55 || numGamesActivated < 12.5 || numGamesEncode < 0 || numGamesPowersOff < 27.5 || pointsSoFar < 8850 || numLevel3Games < 15){//Level three end criteria
                plainText.append("To reach Level 4 requires: 8850 points and 55 solved games (15 of which are Level 3 games, and 27.5 of which are Powers Off). An additional 12.5 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel3Games);
                plainText.append(" of which are Level 3 Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 55 - numGamesSolved;
                numActivatedNeeded = 13 - numGamesActivated;
                numEncodeNeeded = 0 - numGamesEncode;
                numPowersOffNeeded = 28 - numGamesPowersOff;
                numPointsNeeded = 8850 - pointsSoFar;
                numLevel3GamesNeeded = 15 - numLevel3Games;
            }
            else if(numGamesSolved < 70 || numGamesActivated < 20 || numGamesEncode < 7.5 || numGamesPowersOff < 35 || pointsSoFar < 12700 || numLevel4Games < 15){//Level four end criteria
                plainText.append("To reach Level 5 requires: 12700 points and 70 solved games (15 of which are Level 4 games, 7.5 of which are Encoding Games, and 35 of which are Powers Off). An additional 20 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel4Games);
                plainText.append(" of which are Level 4 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 70 - numGamesSolved;
                numActivatedNeeded = 20 - numGamesActivated;
                numEncodeNeeded = 8 - numGamesEncode;
                numPowersOffNeeded = 35 - numGamesPowersOff;
                numPointsNeeded = 12700 - pointsSoFar;
                numLevel4GamesNeeded = 15 - numLevel4Games;
            }
            else if(numGamesSolved < 85 || numGamesActivated < 20 || numGamesEncode < 15 || numGamesPowersOff < 42.5 || pointsSoFar < 15500 || numLevel5Games < 15){//Level five end criteria
                plainText.append("To reach Level 6 requires: 15500 points and 85 solved games (15 of which are Level 5 games, 15 of which are Encoding Games, and 42.5 of which are Powers Off). An additional 20 Activation Games are also required.");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel5Games);
                plainText.append(" of which are Level 5 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                numGamesNeeded = 85 - numGamesSolved;
                numActivatedNeeded = 20 - numGamesActivated;
                numEncodeNeeded = 15 - numGamesEncode;
                numPowersOffNeeded = 43 - numGamesPowersOff;
                numPointsNeeded = 15500 - pointsSoFar;
                numLevel5GamesNeeded = 15 - numLevel5Games;
            }
            else if(numGamesSolved < 100 || numGamesActivated < 27.5 || numGamesEncode < 22.5 || numGamesPowersOff < 50 || pointsSoFar < 19950 || numLevel6Games < 15){//Level six end criteria
                plainText.append("To reach Level 7 requires: 19950 points and 100 solved games (15 of which are Level 6 games, 22.5 of which are Encoding Games, and 50 of which are Powers Off). An additional 27.5 Activation Games are also required.");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel6Games);
                plainText.append(" of which are Level 6 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 100 - numGamesSolved;
                numActivatedNeeded = 28 - numGamesActivated;
                numEncodeNeeded = 23 - numGamesEncode;
                numPowersOffNeeded = 50 - numGamesPowersOff;
                numPointsNeeded = 19950 - pointsSoFar;
                numLevel6GamesNeeded = 15 - numLevel6Games;
            }
            else if(numGamesSolved < 105 || numGamesActivated < 30 || numGamesEncode < 25 || numGamesPowersOff < 52.5 || pointsSoFar < 22200 || numLevel7Games < 5){//Level seven end criteria
                plainText.append("To reach Level 8 requires: 22200 points and 105 solved games (5 of which are Level 7 games, 25 of which are Encoding Games, and 52.5 of which are Powers Off). An additional 30 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel7Games);
                plainText.append(" of which are Level 7 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                numGamesNeeded = 105 - numGamesSolved;
                numActivatedNeeded = 30 - numGamesActivated;
                numEncodeNeeded = 25 - numGamesEncode;
                numPowersOffNeeded = 53 - numGamesPowersOff;
                numPointsNeeded = 22200 - pointsSoFar;
                numLevel7GamesNeeded = 5 - numLevel7Games;
            }
            else if(numGamesSolved < 120 || numGamesActivated < 30 || numGamesEncode < 32.5 || numGamesPowersOff < 60 || pointsSoFar < 25800 || numLevel8Games < 15){//Level eight end criteria
                plainText.append("To reach Level 9 requires: 25800 points and 120 solved games (15 of which are Level 8 games, 32.5 of which are Encoding Games, and 60 of which are Powers Off). An additional 30 Activation Games are also required.");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel8Games);
                plainText.append(" of which are Level 8 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 120 - numGamesSolved;
                numActivatedNeeded = 30 - numGamesActivated;
                numEncodeNeeded = 33 - numGamesEncode;
                numPowersOffNeeded = 60 - numGamesPowersOff;
                numPointsNeeded = 25800 - pointsSoFar;
                numLevel8GamesNeeded = 15 - numLevel8Games;
            }
            else if(numGamesSolved < 135 || numGamesActivated < 30 || numGamesEncode < 40 || numGamesPowersOff < 67.5 || pointsSoFar < 28350 || numLevel9Games < 15){//Level nine end criteria
                plainText.append("To reach Level 10 requires: 28350 points and 135 solved games (15 of which are Level 9 games, 40 of which are Encoding Games, and 67.5 of which are Powers Off). An additional 30 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel9Games);
                plainText.append(" of which are Level 9 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 135 - numGamesSolved;
                numActivatedNeeded = 30 - numGamesActivated;
                numEncodeNeeded = 40 - numGamesEncode;
                numPowersOffNeeded = 68 - numGamesPowersOff;
                numPointsNeeded = 28350 - pointsSoFar;
                numLevel9GamesNeeded = 15 - numLevel9Games;
            }
            else if(numGamesSolved < 150 || numGamesActivated < 30 || numGamesEncode < 45 || numGamesPowersOff < 75 || pointsSoFar < 30900 || numLevel9Games < 15){ //Level ten end criteria
                plainText.append("To reach Level 11 requires: 30900 points and 150 solved games (15 of which are Level 9 games, 45 of which are Encoding Games, and 75 of which are Powers Off). An additional 30 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel9Games);
                plainText.append(" of which are Level 9 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 150 - numGamesSolved;
                numActivatedNeeded = 30 - numGamesActivated;
                numEncodeNeeded = 45 - numGamesEncode;
                numPowersOffNeeded = 75 - numGamesPowersOff;
                numPointsNeeded = 30900 - pointsSoFar;
                numLevel9GamesNeeded = 15 - numLevel9Games;
            }
            
            else if(numGamesSolved < 170 || numGamesActivated < 30 || numGamesEncode < 51 || numGamesPowersOff < 85 || pointsSoFar < 34300 || numLevel9Games < 15){//Level eleven end criteria
                plainText.append("To reach Level 12 requires: 34300 points and 170 solved games (15 of which are Level 9 games, 51 of which are Encoding Games, and 85 of which are Powers Off). An additional 30 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel9Games);
                plainText.append(" of which are Level 9 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 170 - numGamesSolved;
                numActivatedNeeded = 30 - numGamesActivated;
                numEncodeNeeded = 51 - numGamesEncode;
                numPowersOffNeeded = 85 - numGamesPowersOff;
                numPointsNeeded = 34300 - pointsSoFar;
                numLevel9GamesNeeded = 15 - numLevel9Games;
            }
            else if(numGamesSolved < 205 || numGamesActivated < 35 || numGamesEncode < 82 || numGamesPowersOff < 102.5 || pointsSoFar < 39400 || numLevel9Games < 15){//Level twelve end criteria
                plainText.append("To reach Level 13 requires: 39400 points and 205 solved games (15 of which are Level 9 games, 81 of which are Encoding Games, and 102.5 of which are Powers Off). An additional 35 Activation Games are also required.");
                plainText.append("\n");
                plainText.append("\nYou have: ");
                plainText.append(pointsSoFar);
                plainText.append(" points and ");
                plainText.append(numGamesSolved);
                plainText.append(" solved games (");
                plainText.append(numLevel9Games);
                plainText.append(" of which are Level 9 Games, ");
                plainText.append(numGamesEncode);
                plainText.append(" of which are Encoding Games, and ");
                plainText.append(numGamesPowersOff);
                plainText.append(" of which are Powers Off). An additional ");
                plainText.append(numGamesActivated);
                plainText.append(" Activation Games have also been solved.");
                plainText.append("\n");
                numGamesNeeded = 205 - numGamesSolved;
                numActivatedNeeded = 35 - numGamesActivated;
                numEncodeNeeded = 82 - numGamesEncode;
                numPowersOffNeeded = 103 - numGamesPowersOff;
                numPointsNeeded = 39400 - pointsSoFar;
                numLevel9GamesNeeded = 15 - numLevel9Games;
            }
            else if(numGamesSolved >= 205 && numGamesActivated >= 32.5 && numGamesEncode >= 82 && numGamesPowersOff >= 102.5 && pointsSoFar >= 39400 && numLevel9Games >= 15){//Level thirteen end criteria
                plainText.append("You have reached Level 13. You win.");
                p0z10mGr4czem = 13;
            }
            
            // Picks the level-game shortfall for the stored level. It is non-zero only when the
            // chosen branch filled that level's counter. No branch fills Levels 0 or 1, and stored
            // levels above 9 fall to the default, so all of these print 0.
            int numLevelGamesNeeded = 0;
            // The stored level must be an integer string; otherwise parseInt throws
            // NumberFormatException, which is not caught here.
            final int currentLevel = Integer.parseInt(getValueOf("Pl@73®L3v3l-", playerFilePath));
            switch (currentLevel) {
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
                default:
                    break;
            }
            
            // A negative shortfall means the requirement is already exceeded, so it is printed as
            // 0.
            if(numPointsNeeded < 0){
                numPointsNeeded = 0;
            }
            if(numGamesNeeded < 0){
                numGamesNeeded = 0;
            }
            if(numPointsNeeded < 0){
                numPointsNeeded = 0;
            }
            if(numLevelGamesNeeded < 0){
                numLevelGamesNeeded = 0;
            }
            // Clamped the same way as the other shortfalls. When the player has reached Level 13,
            // no branch set any of these counts, so every one prints 0.
            if(numPowersOffNeeded < 0){
                numPowersOffNeeded = 0;
            }
            if(numEncodeNeeded < 0){
                numEncodeNeeded = 0;
            }
            if(numActivatedNeeded < 0){
                numActivatedNeeded = 0;
            }
            plainText.append("\n");
            plainText.append("So, to level up, you need: ");
            plainText.append(numPointsNeeded);
            plainText.append(" more points; ");
            plainText.append(numGamesNeeded);
            plainText.append(" more non-Activation Games; ");
            if(currentLevel == Double.NaN){
                plainText.append("[Your character file has become corrupted. Select 'Update my character file' from the 'Character' menu to fix it.]");
            }
            else{
                plainText.append(numLevelGamesNeeded);
                plainText.append(" more games belonging to your current level; ");
            }
            plainText.append(numPowersOffNeeded);
            plainText.append(" more Powers Off Games; ");
            plainText.append(numEncodeNeeded);
            plainText.append(" more Encoding Games; and ");
            plainText.append(numActivatedNeeded);
            plainText.append(" more Activation Games.");
            
            // The report is fully built before anything is written. A failure while building it,
            // such as a bad score, leaves the stats file created but empty.
            forFile.write(plainText.toString());
            forFile.close();
            fileStream.close();

            //alert  
                btnAlert0 = new Button("OK");
                btnAlert0.setMinSize(70,50);
                btnAlert0.setMaxSize(70,50);
                // The OK button only removes the alert; the stats file is already written and
                // closed by this point.
                btnAlert0.setOnAction(
                    new EventHandler<ActionEvent>(){//When OK button is pressed:
                        @Override
                        public void handle(ActionEvent e){
                            if(debug){System.out.println("printOutCharacterFile: OK button pressed.");}
                            removeAlert();
                            if(debug){System.out.println("printOutCharacterFile: OK button pressed done.");}
                        }
                });
                // The alert is reached only after the file is closed, so an IOException anywhere
                // above means no alert is shown. The folder shown is the working directory.
                setUpAlert(stage, 1, new Text("Character Stats File Saved."), new Text("The file is named:\n" + characterFilePrintOut.getName() + "\nIt is in the following folder on your hard drive:\n" + characterFilePrintOut.getParent()), true, false, false);
            //end alert
        }
        catch(IOException ex){
            
        }
        if(debug){System.out.println("printOutCharacterFile: End.");}
    }//end printOutCharacterFile()

}
