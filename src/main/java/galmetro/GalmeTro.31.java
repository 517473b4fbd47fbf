package galmetro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuBar;
import javafx.scene.effect.Bloom;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * JavaFX application whose state lives in the fields below and is reset by initializeVariables.
 */
public class GalmeTro extends Application{
    
    Bloom bloom;
    private boolean aktyw4cj4Gr7, alertOn, pl1k1nn3g0Gr4cz4, backgroundsOn, coinBinCreated, gr4D3k0d0wan14, dragged;
    /**
     * When true, methods print their start, end and key values to standard output.
     */
    private boolean debug = false;
    private boolean k0d0w4n13Gr7, eyesOn, isMinimized, powerInUse, upr4wn13n14N4, saved, r0zw14z4n7;
    private Color activatedOutlineColor, blueTransparent, crimsonTransparent, greenTransparent, orangeTransparent;
    private ContextMenu popUpMenu;
    private double mouseOffsetX, mouseOffsetY, padding1, padding2, standardPieceWidth;
    private double[] rowHeight, rows; private double[][] lensArray;
    private File gameFilePath, playerFilePath;
    private File[] gameFiles;
    private Font buttonFont;
    private Group group;
    private int activationCurrentCard, cardCounter, cardNumberCounter, k4rt4W7n1k, clearedCard;
    private int difficulty;
    private int p0z10mGr7 = 0;
    private int p0z10mW7n1k, mode, mouseTempInner, mouseTempOuter, prz3w1d7w4n4L1czb4, wg0c3n7, pieceCounter, p0z10mGr4czem, w7n1kGr4cz4, c4lk0w1tyWyn1k;
    private int[] cards, cardsUsedInProof, focus;
    private int[][] copiedPieceIDs, domeBowlArray, subProofs;
    private LinearGradient gradientBlue, gradientGreen, gradientYellow;
    private MenuBar menuBar = new MenuBar();
    private Piece[] pieces;
    private Polyline arrowHead0, arrowHead1, arrowHead2, arrowLine0, arrowLine1, arrowLine2, checkXLeft0, checkXLeft1, checkXLeft2, checkXLeft3, checkXRight0, checkXRight1, checkXRight2, checkXRight3;
    private Stop[] blueStops, greenStops, yellowStops;
    private String allowedLabels, allowedLabelsLower, alertBannerCurrent, alertDescriptionCurrent,
            im13Pr0j3kt4nt4, forbiddenRule, gameVersion, odtw4rz4cz1m13, requiredRule, rule;
    /**
     * currentOpenFile[0] is an absolute path and [1] its decoded text. getValueOf and
     * openCharacterFile share this as a one-file cache.
     */
    private String[] currentOpenFile, gameAccessHistory, playerAccessHistory;
    private String[][] activationCharacters, charactersFound, copiedPieces;
    private VBox visualOutput;

    /**
     * Looks in the working directory for the current player's character file and loads score,
     * level, access history and games from it. Returns whether a file was found. When none is
     * found, the player fields stay as they were and saveAfterOpen has no effect.
     */
    private boolean openCharacterFile(Stage stage, boolean saveAfterOpen){
        if (debug) {System.out.println("openCharacterFile: Begin. saveAfterOpen = " + saveAfterOpen);}
        File[] filesInFolder = new File(System.getProperty("user.dir")).listFiles();
        File fileInQuestion = playerFilePath;
        String[][] gamesRecord = new String[0][8];
        boolean found = false;
        
        if (debug) {System.out.println("openCharacterFile: There are " + filesInFolder.length + " files.");}
        // The loop stops at the first matching file.
        for(int i = 0; !found && i < filesInFolder.length; i++){
            String fileName = filesInFolder[i].getName();
            if (debug) {System.out.println("openCharacterFile: File " + i + " = " + fileName);}
            int periodIndex = fileName.lastIndexOf(".");
            // Candidates are ".chr" files whose names do not contain "-plain". The player name is
            // the part between the last '-' and the extension; with no '-' in the name, the whole
            // base name is used.
            if (!fileName.contains("-plain") && fileName.endsWith(".chr")) {
                int dashIndex = fileName.lastIndexOf("-");
                // A match needs the stored name, spaces removed, to equal the converted file part
                // with case ignored. Example: "myCharacter-MaryAnn.chr" gives "M4r74nn", which
                // matches a stored "M4r7 4nn".
                String filePlayerName = prz3k0nw3rt0w4cN4zw7(fileName.substring(dashIndex + 1, periodIndex));
                String gamePlayerNameRaw = getValueOf("Pl@73\u00aeN@m3-", filesInFolder[i]);
                String gamePlayerName = gamePlayerNameRaw.replaceAll(" ", "");
                if (debug) {
                    System.out.println("openCharacterFile: filePlayerName = " + filePlayerName);
                    System.out.println("openCharacterFile: gamePlayerName = " + gamePlayerNameRaw);
                    if (odtw4rz4cz1m13 != null) {
                        System.out.println("openCharacterFile: playerName = " + odtw4rz4cz1m13.replace(" ", ""));
                    }
                }
                // When a player name is already set, the file must match it too. With none set,
                // the first match in listFiles order wins, and that order is not specified.
                if (filePlayerName.equalsIgnoreCase(gamePlayerName) &&
                        (odtw4rz4cz1m13 == null || filePlayerName.equalsIgnoreCase(odtw4rz4cz1m13.replace(" ", "")))) {
                    if (debug) {System.out.println("openCharacterFile: File found.");}
                    // The raw stored name, spaces included, becomes the current player name;
                    // initializeVariables derives the file name from it.
                    odtw4rz4cz1m13 = gamePlayerNameRaw;
                    fileInQuestion = filesInFolder[i];
                    found = true;
                    // History is rebuilt from this file alone, not appended to an earlier
                    // player's.
                    playerAccessHistory = new String[0];
                    
                    StringBuilder fileText = prz3tlum4cz7cPl1k(fileInQuestion);
                    String textIn = fileText.toString();
                    String oldTextIn = new String();
                    // Splitting on '%' puts one key or value on each line. Only '%' is split here,
                    // while getValueOf also splits on '#'.
                    textIn = textIn.replaceAll("%", "\n");
                    // This overwrites the cache that getValueOf filled for this path, so later
                    // lookups on this file use this text.
                    currentOpenFile[0] = fileInQuestion.getAbsolutePath();
                    currentOpenFile[1] = textIn;
                    try{
                        StringReader readTextIn = new StringReader(textIn);
                        BufferedReader stringFromFile = new BufferedReader(readTextIn);
                       
                        textIn = stringFromFile.readLine();

                        while(textIn != null){
                            switch(textIn) {
                                case "T0t@lS\u00a90\u00ae3-": {
                                    oldTextIn = stringFromFile.readLine();
                                    // The value sits on the line after the key. A non-numeric
                                    // value throws NumberFormatException, which the IOException
                                    // catch below does not handle.
                                    w7n1kGr4cz4 = Integer.parseInt(oldTextIn);
                                    textIn = stringFromFile.readLine();
                                    break;
                                }
                                case "Pl@73\u00aeL3v3l-":
                                // Both spellings of the level key are accepted.
                                case "Level:": {
                                    oldTextIn = stringFromFile.readLine();
                                    p0z10mGr4czem = Integer.parseInt(oldTextIn);
                                    textIn = stringFromFile.readLine();
                                    break;
                                }
                                case "-Accessed":
                                case ":Accessed": {
                                    String[] tempAccessHistory = new String[playerAccessHistory.length + 1];
                                    System.arraycopy(playerAccessHistory, 0, tempAccessHistory, 0, playerAccessHistory.length);
                                    playerAccessHistory = tempAccessHistory;
                                    // The entry is the preceding line followed by "%-Accessed%".
                                    // Both the "-" and ":" spellings of the marker are stored in
                                    // the "-" form.
                                    playerAccessHistory[playerAccessHistory.length - 1] = oldTextIn + "%-Accessed%";
                                    textIn = stringFromFile.readLine();
                                    break;
                                }
                                case "-Updated":
                                case ":Updated": {
                                    String[] tempAccessHistory = new String[playerAccessHistory.length + 1];
                                    System.arraycopy(playerAccessHistory, 0, tempAccessHistory, 0, playerAccessHistory.length);
                                    playerAccessHistory = tempAccessHistory;
                                    // Same entry format as the access marker, tagged "%-Updated%".
                                    playerAccessHistory[playerAccessHistory.length - 1] = oldTextIn + "%-Updated%";
                                    textIn = stringFromFile.readLine();
                                    break;
                                }
                                // Each "Game-" marker adds one 8-slot row. The line right after
                                // the marker fills slot 0. Slots 1 to 5 each skip one line and
                                // take the next, and slot 6 skips three lines. The layout is
                                // positional, so adding or removing a line in a saved block shifts
                                // every later slot.
                                case "Game-": {
                                    String[][] tempRecord = new String[gamesRecord.length + 1][8];
                                    System.arraycopy(gamesRecord, 0, tempRecord, 0, gamesRecord.length);
                                    gamesRecord = tempRecord;
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][0] = textIn;
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][1] = textIn;
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][2] = textIn;
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][3] = textIn;
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][4] = textIn;
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][5] = textIn;
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    gamesRecord[gamesRecord.length - 1][6] = textIn;
                                    BufferedReader tempStringFromFile = stringFromFile;
                                    // Slot 7 is read two lines on. If that line is not an integer,
                                    // or the text has ended (parseInt rejects null), the slot is
                                    // set to "0".
                                    textIn = stringFromFile.readLine();
                                    textIn = stringFromFile.readLine();
                                    try{
                                        Integer.parseInt(textIn);
                                        gamesRecord[gamesRecord.length - 1][7] = textIn;
                                    } catch (NumberFormatException ex) {
                                        gamesRecord[gamesRecord.length - 1][7] = "0";
                                        stringFromFile = tempStringFromFile;
                                    }
                                    // The line after the block is the next one the switch
                                    // examines.
                                    textIn = stringFromFile.readLine();
                                    break;
                                }
                                default : {
                                    // Every line that matches no key is remembered, so an access
                                    // or update marker records the line just before it.
                                    oldTextIn = textIn;
                                    textIn = stringFromFile.readLine();
                                    break;
                                }
                            }//end switch
                        } //end while
                    } catch (IOException ex) {
                    }

                    // This runs after the whole file is parsed, so it sees the complete games
                    // record. It gets an empty record when the file has no "Game-" block.
                    obl1cz7cP0z10m(odtw4rz4cz1m13, gamesRecord);

                    if (debug) {System.out.println("openCharacterFile: level = " + p0z10mGr4czem + "; score =" + w7n1kGr4cz4);}

                    if(saveAfterOpen) {
                        // fileText is the decoded text before '%' was split, so the save receives
                        // the original layout.
                        saveCharacterFile(fileText, true);
                    }

                    // The current menu bar is taken out of the group before setUpMenu is called
                    // with the loaded data.
                    group.getChildren().remove(menuBar);
                    setUpMenu(stage);

                }
            }
        }

        if (debug) {System.out.println("openCharacterFile: End. returning found = " + found);}
        return found;
    }
    
    // Replaces vowels and 'y' with look-alike digits.
    private String prz3k0nw3rt0w4cN4zw7(String input){
        if (debug) {System.out.println("convertName: Begin. input = " + input);}
        
        // Case is lost, so "Anna" and "anna" both become "4nn4". Letters other than a, e, i, o and
        // y are kept. Digits already in the input pass through unchanged, so prz3st4w13n14N4zw3
        // later turns them into letters.
        input = input.replaceAll("a", "4").replaceAll("A", "4").replaceAll("e", "3").replaceAll("E", "3").replaceAll("i", "1")
                .replaceAll("I", "1").replaceAll("o", "0").replaceAll("O", "0")
                .replaceAll("y", "7").replaceAll("Y", "7");

        if (debug) {System.out.println("convertName: End. returning " + input);}
        return input;
        
    }

    // Turns the digits back into letters, upper case at the start of each word.
    private String prz3st4w13n14N4zw3(String input){
        if (debug) {System.out.println("reConvertName: Begin. input = " + input);}

        // Only index 0 and the characters right after the first and last spaces are upper-cased,
        // so a middle word of a four-word name stays lower case. With no space, indexOf gives -1
        // and index 0 is the only upper-case position. Example: "M4r7 4nn" becomes "Mary Ann".
        int firstIndexOfSpace = input.indexOf(" "), secondIndexOfSpace = input.lastIndexOf(" ");
        StringBuilder inputStringBuilder = new StringBuilder(input);
        for(int i = 0; i < inputStringBuilder.length(); i++){
            // Each replacement swaps one character for one, so indices in input and in the builder
            // stay aligned.
            char temp = input.charAt(i);

            if (i != 0 && i != firstIndexOfSpace + 1 && i != secondIndexOfSpace + 1) {
                switch(temp){
                    case '4':
                        inputStringBuilder.replace(i,i+1, "a");
                        break;
                    case '3':
                        inputStringBuilder.replace(i,i+1, "e");
                        break;
                    case '0':
                        inputStringBuilder.replace(i,i+1, "o");
                        break;
                    case '1':
                        inputStringBuilder.replace(i,i+1, "i");
                        break;
                    case '7':
                        inputStringBuilder.replace(i,i+1, "y");
                        break;
                    default:
                        break;
                }//end switch
            } else {
                switch(temp){
                    case '4':
                        inputStringBuilder.replace(i,i+1, "A");
                        break;
                    case '3':
                        inputStringBuilder.replace(i,i+1, "E");
                        break;
                    case '0':
                        inputStringBuilder.replace(i,i+1, "O");
                        break;
                    case '1':
                        inputStringBuilder.replace(i,i+1, "I");
                        break;
                    case '7':
                        inputStringBuilder.replace(i,i+1, "Y");
                        break;
                    default:
                        break;
                }//end switch
            }
        } //end for

        if (debug) {System.out.println("reConvertName: End. returning " + inputStringBuilder.toString());}
        return inputStringBuilder.toString();
        
    }

    
    
    /**
     * Decodes a character file into plain text. A missing or unreadable file is not reported; the
     * caller gets an empty builder.
     */
    private StringBuilder prz3tlum4cz7cPl1k(File fileInQuestion){
        if (debug) {System.out.println("decodeFile: Begin. fileInQuestion " + fileInQuestion.getAbsolutePath());}
        
        StringBuilder textOut = new StringBuilder();
        int nextCharInt;
        char nextChar;
        
        try{
            FileReader inputFromFile = new FileReader(fileInQuestion);
            
            BufferedReader stringFromFile = new BufferedReader(inputFromFile);
            
            StringBuilder textIn = new StringBuilder();
            
            textIn.append(stringFromFile.readLine());
            
            inputFromFile.close();
            stringFromFile.close();
            
            StringBuilder textBetween = new StringBuilder();
            
            // Only the first line of the file is decoded. A length that is not a multiple of 8
            // gives an empty result. An empty file makes readLine return null, which appends the
            // four characters "null" and so also gives an empty result.
            if(textIn.length() % 8 == 0){
                // Each 8-digit group is a character: bits inverted, then rotated right by one.
                for(int i = 0; i < textIn.length(); i += 8){
                    if (textBetween.length() > 0) {
                        textBetween.delete(0, textBetween.length());
                    }
                   
                    textBetween.append(textIn.substring(i, i+8));
                    // Only '0' becomes 1. Every other character, including stray non-binary ones,
                    // becomes 0, so parseInt below always sees a pure 8-digit binary string worth
                    // 0 to 255.
                    for(int j = 0; j < textBetween.length(); j++){
                        if(textBetween.charAt(j) == '0') {
                            textBetween.deleteCharAt(j);
                            textBetween.insert(j, 1);
                        }
                        else {
                            textBetween.deleteCharAt(j);
                            textBetween.insert(j, 0);
                        }
                    }
                  
                    // This rotates right by one: the last digit moves to the front and the length
                    // stays 8.
                    textBetween.insert(0, textBetween.charAt(textBetween.length() - 1));
                    textBetween.deleteCharAt(textBetween.length() - 1);
                    nextCharInt = Integer.parseInt(textBetween.toString(), 2);
                    nextChar = Character.toChars(nextCharInt)[0];
                    textOut.append(nextChar);
                }
            }//end if
         

        } catch (IOException ex) {
        }
        
        if (debug) {System.out.println("decodeFile: End. fileInQuestion = " + fileInQuestion.getAbsolutePath() + "; returning " + textOut.toString());}
        return textOut;
        
    }
    
    /**
     * Encodes only the first line of the file with encodeText and returns that builder. A missing
     * file gives an empty builder.
     */
    private StringBuilder encodeFile(File fileInQuestion){
        if (debug) {System.out.println("encodeFile: Begin. fileInQuestion " + fileInQuestion.getAbsolutePath());}
        
        StringBuilder textOut = new StringBuilder();
        
        try{
            FileReader inputFromFile = new FileReader(fileInQuestion);
            
            BufferedReader stringFromFile = new BufferedReader(inputFromFile);
            
            StringBuilder textIn = new StringBuilder();
            
            textIn.append(encodeText(new StringBuilder(stringFromFile.readLine())));
            textOut = textIn;
            inputFromFile.close();
            stringFromFile.close();
            
        } catch (IOException ex) {
        }
        
        if (debug) {System.out.println("encodeFile: End. fileInQuestion = " + fileInQuestion.getAbsolutePath() + "; returning " + textOut.toString());}
        return textOut;
    }
    
    /**
     * Returns the line after the first line equal to term, searching until a "Done" line or the
     * end of the text. If the term is not found, the result is ""; a term on the last line gives
     * null.
     */
    private String getValueOf(String term, File fileInQuestion){
        if (debug) {System.out.println("decodeFile: Begin. term = " + term + "; fileInQuestion = " + fileInQuestion.getAbsolutePath());}
        
        String value = "";
        String textIn = "";
        
        try{
            // This is a one-file cache. A different path is decoded and replaces the cache. The
            // same path reuses the cached text without rereading, so changes written to disk since
            // then are not seen.
            if(!fileInQuestion.getAbsolutePath().equals(currentOpenFile[0])){
                
                textIn = prz3tlum4cz7cPl1k(fileInQuestion).toString();
                // Both '#' and '%' act as line breaks for lookups.
                textIn = textIn.replaceAll("#", "\n");
                textIn = textIn.replaceAll("%", "\n");
                currentOpenFile[0] = fileInQuestion.getAbsolutePath();
                currentOpenFile[1] = textIn;
            }
            else {
                textIn = currentOpenFile[1];
            }
            
            StringReader readTextIn = new StringReader(textIn);
        
            BufferedReader stringFromFile = new BufferedReader(readTextIn);        

            textIn = stringFromFile.readLine();

            boolean found = false;

            while(!found && textIn != null && !textIn.equals("Done")){
                if(textIn.equals(term)){
                    value = stringFromFile.readLine();
                    found = true;
                }
                else {
                    textIn = stringFromFile.readLine();
                }
            }//End while
        } catch (IOException ex) {
        }
        
        if (debug) {System.out.println("decodeFile: Begin. term = " + term + "; fileInQuestion = " + fileInQuestion.getAbsolutePath() + "; returning \'" + value + "\'.");}
        return value;
    } //End getValueOf
    
    
    /**
     * Resets the game state to its defaults. group must already be set, because its children are
     * cleared here.
     */
    private void initializeVariables(){
        if (debug) {System.out.println("initializeVariables: Begin.");}
        activatedOutlineColor = Color.web("#CD2626");
        aktyw4cj4Gr7 = false;
        activationCharacters = new String[0][4];
        activationCurrentCard = -1;
        alertBannerCurrent = "";
        alertDescriptionCurrent = "";
        alertOn = false;
        // These are the upper and lower case forms of the same eight letters; allowedLabelsLower
        // holds only the lower ones.
        allowedLabels = "ROYGBAPZroygbapz";
        allowedLabelsLower = "roygbapz";
        pl1k1nn3g0Gr4cz4 = false;
        arrowHead0 = new Polyline();
        arrowHead1 = new Polyline();
        arrowHead2 = new Polyline();
        arrowLine0 = new Polyline();
        arrowLine1 = new Polyline();
        arrowLine2 = new Polyline();
        backgroundsOn = true;
        bloom = new Bloom();
        // Only pixels brighter than 0.9 luminosity glow.
        bloom.setThreshold(0.9);
        // Same hue as the named color, at 75% opacity.
        blueTransparent = new Color(Color.SKYBLUE.getRed(), Color.SKYBLUE.getGreen(), Color.SKYBLUE.getBlue(), 0.75);
        blueStops = new Stop[]{new Stop (0, Color.WHITE), new Stop(0.5, Color.ALICEBLUE), new Stop(1.0, blueTransparent )};
        buttonFont = new Font("Times New Roman", 15.0);
        cardCounter = 0;
        cardNumberCounter = 1;
        cards = new int[0];
        k4rt4W7n1k = 0;
        cardsUsedInProof = new int[0];
        charactersFound = new String[0][2];
        checkXLeft0 = new Polyline();
        checkXLeft1 = new Polyline();
        checkXLeft2 = new Polyline();
        checkXLeft3 = new Polyline();
        checkXRight0 = new Polyline();
        checkXRight1 = new Polyline();
        checkXRight2 = new Polyline();
        checkXRight3 = new Polyline();
        clearedCard = -1;
        coinBinCreated = false;
        copiedPieces = new String[0][9];
        copiedPieceIDs = new int[0][2];
        crimsonTransparent = new Color(Color.CRIMSON.getRed(), Color.CRIMSON.getGreen(), Color.CRIMSON.getBlue(), 0.75);
        currentOpenFile = new String[2];
        gr4D3k0d0wan14 = false;
        im13Pr0j3kt4nt4 = new String("Jordan Vale");
        difficulty = 0;
        domeBowlArray = new int[1][2];
        dragged = false;
        k0d0w4n13Gr7 = false;
        eyesOn = true;
        focus = new int[]{-1,-1,-1};
        forbiddenRule = "";
        gameAccessHistory = new String[0];
        gameFilePath = new File(System.getProperty("user.dir"));
        gameFiles = new File[0];
        p0z10mGr7 = 0;
        gameVersion = "Beta v. 0.12.10d";
        greenStops = new Stop[]{new Stop (0, Color.WHITE), new Stop(0.75, Color.YELLOWGREEN), new Stop(1.0, Color.DARKSEAGREEN)};
        // A proportional gradient from 0,0 to 1,0 runs left to right across the width of the
        // filled shape.
        gradientBlue = new LinearGradient(0,0,1,0, true, CycleMethod.NO_CYCLE, blueStops);
        gradientGreen = new LinearGradient(0,0,1,0, true, CycleMethod.NO_CYCLE, greenStops);
        yellowStops = new Stop[]{new Stop (0, Color.WHITE), new Stop(0.5, Color.YELLOW), new Stop(1.0, Color.GOLD)};
        gradientYellow = new LinearGradient(0,0,1,0, true, CycleMethod.NO_CYCLE, yellowStops);
        greenTransparent = new Color(Color.YELLOWGREEN.getRed(), Color.YELLOWGREEN.getGreen(), Color.YELLOWGREEN.getBlue(), 0.75);
        group.getChildren().clear();
        isMinimized = false;
        lensArray = new double[1][2];
        p0z10mW7n1k = 0;
        mode = 1;
        mouseOffsetX = 0.0;
        mouseOffsetY = 0.0;
        mouseTempInner = -1;
        mouseTempOuter = -1;
        orangeTransparent = new Color(Color.DARKORANGE.getRed(), Color.DARKORANGE.getGreen(), Color.DARKORANGE.getBlue(), 0.75);
        padding1 = 4.0;
        padding2 = 8.0;
        prz3w1d7w4n4L1czb4 = 0;
        wg0c3n7 = 0;
        pieceCounter = 0;
        pieces = new Piece[15];
        playerAccessHistory = new String[0];
        // playerFilePath is rebuilt only when a player name is known; otherwise it keeps its
        // previous value. Example: the name "M4r7 4nn" gives "myCharacter-MaryAnn.chr" in the
        // working directory.
        if (odtw4rz4cz1m13 != null) {
            playerFilePath = new File(System.getProperty("user.dir"), "myCharacter-"
                                + (prz3st4w13n14N4zw3(odtw4rz4cz1m13)).replace(" ", "")
                                + ".chr");
        }
        w7n1kGr4cz4 = 0;
        popUpMenu = new ContextMenu();
        powerInUse = false;
        upr4wn13n14N4 = true;
        requiredRule = "";
        rowHeight = new double[1];
        rows = new double[1];
        rule = new String();
        saved = false;
        r0zw14z4n7 = false;
        standardPieceWidth = 100.0;
        subProofs = new int[0][2];
        c4lk0w1tyWyn1k = 0;
        visualOutput = new VBox();
        for(int i = 0; i < cards.length; i++){
            cards[i] = -1;
        }
        if (debug) {System.out.println("initializeVariables: End. pieces.length = " + pieces.length + "; cards.length = " + cards.length);}

    } // end initializeVariables

}
