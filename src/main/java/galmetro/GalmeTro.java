package galmetro;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.List;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ScrollBar;
import javafx.scene.effect.Bloom;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * Chambergon Battle Logic
 * <p>
 * A game with the goal of illustrating logic proof structure.
 */
public class GalmeTro extends Application {
    Bloom bloom;
    private boolean aktyw4cj4Gr7;
    private boolean w7n1k4kt7w4c7jn7;
    private boolean alertOn;              //if a new alert is showing
    private boolean pl1k1nn3g0Gr4cz4;
    private boolean backgroundsOn;        //if a new card or input box has been made
    private boolean boundResult;          //if the current result is bound
    private boolean coinBinCreated;       //if the coin bin has been made
    private boolean gr4D3k0d0wan14;
    private boolean dragged;              //if a card or box has been dragged
    private boolean debug = false;        //if debug mode is active
    private boolean k0d0w4n13Gr7;
    private boolean eyesOn;               //if the eyes for the character are visable
    private boolean w7gen3r0w4cN0w7C4r4kt3rPl1k;   //true when player file generation required
    private boolean inputBoxClick;        //if an input box is clicked
    private boolean isContained;          //if the card or box is in a pocket
    private boolean isMinimized;          //if the card is a nub
    private boolean letterMode = false;   //if input boxes contain just letters
    private boolean powerInUse;           //if a power is in use
    private boolean predicateLogicGame = false;  //if the game is predicate logic
    private boolean upr4wn13n14N4;
    private boolean powersGameChoice;
    private boolean predicateLogicChoice; //if the game is predicate logic
    private boolean z4s4d4W7n1k;
    private boolean saved;                //if the screen has been saved
    private boolean r0zw14z4n7;
    private boolean w3rsj4N4ucz7c1el = false;
    private boolean visualOutputOn;       //if the visual output box is on
    private boolean sandbox = false;      //if in Sandbox Mode...
    private BorderPane alert;
    private Button btnNewCard;
    private Button btnNewPiece;
    private Button btnAlert0;
    private Button btnAlert1;
    private Button btnAlert2;
    private ByteArrayOutputStream byteOutput;
    private Color activatedOutlineColor;
    private Color blueTransparent;
    private Color crimsonTransparent;
    private Color greenTransparent;
    private Color orangeTransparent;
    private ContextMenu popUpMenu;
    private double desktopHeight; //the height of the visible screen space
    private double goalBinSize;
    private double mouseOffsetX;
    private double mouseOffsetY;
    private double oldScrollVValue;
    private double padding1;
    private double padding2;
    private double standardPieceWidth;
    private double tempFinal; //for use with button moments
    private double xDiff;
    private double yDiff;
    private double[] rowHeight;   //the height of the rows
    private double[] rows; //the y positions of the same-row points
    private double[][] lensArray; //the lenses
    private File gameFilePath;
    private File playerFilePath;
    private File[] gameFiles;
    private PrintStream printStreamOut;
    private Font buttonFont;
    private Group group;
    private int activationCurrentCard;
    private int cardCounter;
    private int cardNumberCounter;
    private int k4rt4W7n1k;
    private int characterBinNum;
    private int clearedCard;
    private int coinBinNum;
    private int difficulty;               //how many pieces should be added
    private int encodeDecodeChoice;
    private int focusCard;
    private int focusCardBox;
    private int p0z10mGr7 = 0;
    private int goalBinNum;
    private int lastCopiedPiece;          //previously copied piece
    private int p0z10mW7n1k;
    private int levelSelected;            //Tracking variable to see if level has been changed from random
    private int mode;
    private int mouseTempInner;
    private int mouseTempOuter;          //the outer portion of the mouse pointer
    private int numGivenCards;
    private int numRuleMatches;
    private int packageBinNum;
    private int prz3w1d7w4n4L1czb4;
    private int paragonBinNum;
    private int wg0c3n7;
    private int pieceCounter;             //the number of input boxes
    private int p0z10mGr4czem;
    private int w7n1kGr4cz4;
    private int pulsarBinNum;
    private int pyramidBinNum;
    private int zd0bycB1n1l0sc;
    private int c4lk0w1tyWyn1k;
    private int trashBinNum;
    private int[] cards;
    private int[] cardsUsedInProof;
    private int focus[];                  //the game's focal point
    private int[] p0z10mSzcz3g0l0w;
    private int[] piecesInPiece;
    private int[][] copiedPieceIDs;
    private int[][] domeBowlArray;
    private int[][] subProofs;            //the sub proofs for verify all
    private LinearGradient gradientBlue;
    private LinearGradient gradientGreen;
    private LinearGradient gradientYellow;
    private MenuBar menuBar = new MenuBar();
    private Piece[] pieces;               //the pieces in the game
    private Piece[][] comparisonPieces;
    private Polyline arrowHead0;
    private Polyline arrowHead1;
    private Polyline arrowHead2;
    private Polyline arrowLine0;
    private Polyline arrowLine1;
    private Polyline arrowLine2;
    private Polyline checkXLeft0;
    private Polyline checkXLeft1;
    private Polyline checkXLeft2;
    private Polyline checkXLeft3;
    private Polyline checkXRight0;
    private Polyline checkXRight1;
    private Polyline checkXRight2;
    private Polyline checkXRight3;
    private Scene scene;
    private ScrollBar scrollH = new ScrollBar();
    private ScrollBar scrollV = new ScrollBar();
    private Stop[] blueStops;
    private Stop[] greenStops;
    private Stop[] yellowStops;
    private String allowedLabels;         //allowed labels in letter mode  
    private String allowedLabelsLower;    //allowed labels, lowercase
    private String alertBannerCurrent;        //the text in the banner
    private String alertDescriptionCurrent;   //the text in the description
    private String copyString = "";
    private String im13Pr0j3kt4nt4;
    private String forbiddenRule;
    private String gameVersion;
    private String odtw4rz4cz1m13;
    private String power;                 //the last selected power
    private String requiredRule;
    private String rule;                  //the last selected rule
    private String solutionTime;          //how long it took to solve game
    private String lastStageTitle;
    private String[] currentOpenFile;
    private String[] gameAccessHistory;
    private String[] gameNumbers;
    private String[] comparisonFilesAccessHistory;
    private String[] rulesUsed;
    private String[][] studentFileAccessHistories;
    private String[] playerAccessHistory;
    private String[][] activationCharacters;
    private String[][] charactersFound;
    private String[][] copiedPieces;
    private StringBuilder debugFileName = new StringBuilder();
    private VBox visualOutput;
    private VBox boxSandbox;

    /**This is the entry point for the program.<br>
    */
    public void start(Stage stage){
        this.group = new Group();
        this.w7gen3r0w4cN0w7C4r4kt3rPl1k = false;

        // Because the flag is set to false just above, start always takes the else branch.
        if (w7gen3r0w4cN0w7C4r4kt3rPl1k) {
            String playerNameTemp = "John Q. Public";
            generatePlayerFile(playerNameTemp);
        } else {
            toTheList(stage, true, true);
            // Uses the scene field as it stands after toTheList returns.
            stage.setScene(scene);
            setSceneTitle(stage);

            try {
                // The relative file URL is resolved against the working directory. Only a
                // NullPointerException from loading the icon is ignored.
                Image favIcon = new Image("file:logo.png");
                stage.getIcons().add(favIcon);
            } catch(NullPointerException ex){
                //do nothing
            }
            
            stage.show();
        }
    }
    /**
     * Comparison files must be gathered first, because the student pass reads gameNumbers,
     * comparisonPieces and comparisonFilesAccessHistory as filled by it.
     */
    private void analyzeMatchFiles(Stage stage, int numValues) {
        gatherMatchComparisonFiles(stage);
        gatherMatchStudentFiles(stage, numValues);
    }
    private void gatherMatchComparisonFiles(Stage stage) {
        // Only the access history is cleared here. gameNumbers and comparisonPieces keep growing
        // by one entry per file across calls, and their indexes stay paired.
        comparisonFilesAccessHistory = new String[0];
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Choose the Comparison Files");
        if (gameFilePath != null) {
            fileChooser.setInitialDirectory(new File(gameFilePath.getParent()));
        }
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Chambergon Battle Logic File", "*.cbl")
        );
        List<File> fileList = fileChooser.showOpenMultipleDialog(stage);
        int numGames = 1;
        for (File currentFile : fileList) {
            int dashIndex;
            // The game number is the text before the last dash, so "3-1-x.cbl" gives "3-1". A name
            // with no dash, or one starting with a dash, gives an empty number.
            dashIndex = currentFile.getName().lastIndexOf("-");
            String filePlayerName = "";
            String gameNumber = "";
            if (dashIndex > 0) {
                gameNumber = currentFile.getName().substring(0, dashIndex);
            }
            if (this.gameNumbers == null) {
                this.gameNumbers = new String[1];
            } else {
                String[] tempGameNumbers = new String[this.gameNumbers.length + 1];
                System.arraycopy(this.gameNumbers, 0, tempGameNumbers, 0, this.gameNumbers.length);
                this.gameNumbers = tempGameNumbers;
            }
            this.gameNumbers[this.gameNumbers.length - 1] = gameNumber;
            // The code below reads pieces and gameAccessHistory as they are after this load.
            openGameFile(stage, currentFile, true);
            if ((comparisonFilesAccessHistory == null) || (comparisonFilesAccessHistory.length == 0)) {
                comparisonFilesAccessHistory = gameAccessHistory;
            } else {
                // Appends this file's history after those already gathered, so the student pass
                // can skip entries that any comparison file shares.
                String[] tempAccess = new String[comparisonFilesAccessHistory.length + gameAccessHistory.length];
                System.arraycopy(comparisonFilesAccessHistory, 0, tempAccess, 0, comparisonFilesAccessHistory.length);
                comparisonFilesAccessHistory = tempAccess;
                for (int i = comparisonFilesAccessHistory.length - gameAccessHistory.length; i < comparisonFilesAccessHistory.length; i++) {
                    comparisonFilesAccessHistory[i] = gameAccessHistory[i - (comparisonFilesAccessHistory.length - gameAccessHistory.length)];
                }
                System.arraycopy(gameAccessHistory, 0, comparisonFilesAccessHistory, comparisonFilesAccessHistory.length - (gameAccessHistory.length + 1), gameAccessHistory.length);
            }
            Piece temp[][] = new Piece[numGames][0];
            if (this.comparisonPieces == null) {
                // Row 0 is the pieces array itself, while later rows are new arrays filled from
                // pieces. Each row lines up with the gameNumbers entry added for the same file.
                this.comparisonPieces = new Piece[1][this.pieces.length];
                this.comparisonPieces[0] = this.pieces;
            } else {
                // The new row is always at least as long as pieces, so the copy loop below cannot
                // overrun. Earlier rows keep their own lengths. Shorter rows end in nulls, which
                // is why the comparison checks for null.
                if (this.pieces.length > this.comparisonPieces[0].length) {
                    temp = new Piece[this.comparisonPieces.length + 1][this.pieces.length];
                }
                else {
                    temp = new Piece[this.comparisonPieces.length + 1][this.comparisonPieces[0].length];
                }
                System.arraycopy(this.comparisonPieces, 0, temp, 0, this.comparisonPieces.length);
                for (int i = 0; i < this.pieces.length; i++) {
                    temp[temp.length - 1][i] = this.pieces[i];
                }
                this.comparisonPieces = temp;
                numGames++;
            }
        }
    }
    private void gatherMatchStudentFiles(Stage stage, int numValues) {
        try {
            Calendar currentTime = Calendar.getInstance();
            StringBuilder printOutFileName = new StringBuilder("GRADES-");
            printOutFileName.append(currentTime.get(Calendar.YEAR));
            printOutFileName.append("-");
            // Calendar.MONTH counts from 0, hence the +1 before picking the name.
            switch (currentTime.get(Calendar.MONTH) + 1) {
                case 1: {
                    printOutFileName.append("Jan");
                    break;
                }
                case 2: {
                    printOutFileName.append("Feb");
                    break;
                }
                case 3: {
                    printOutFileName.append("Mar");
                    break;
                }
                case 4: {
                    printOutFileName.append("Apr");
                    break;
                }
                case 5: {
                    printOutFileName.append("May");
                    break;
                }
                case 6: {
                    printOutFileName.append("Jun");
                    break;
                }
                case 7: {
                    printOutFileName.append("Jul");
                    break;
                }
                case 8: {
                    printOutFileName.append("Aug");
                    break;
                }
                case 9: {
                    printOutFileName.append("Sep");
                    break;
                }
                case 10: {
                    printOutFileName.append("Oct");
                    break;
                }
                case 11: {
                    printOutFileName.append("Nov");
                    break;
                }
                case 12: {
                    printOutFileName.append("Dec");
                    break;
                }
                default: {
                    break;
                }
            }
            // Fields are not zero-padded, so a file made at 9:05:07 ends in "-9-5-7.txt". A second
            // run within the same second gets the same name.
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.DAY_OF_MONTH));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.HOUR_OF_DAY));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.MINUTE));
            printOutFileName.append("-");
            printOutFileName.append(currentTime.get(Calendar.SECOND));
            printOutFileName.append(".txt");
            File gradePrintOut = new File(System.getProperty("user.dir"), printOutFileName.toString());
            FileWriter fileStream = new FileWriter(gradePrintOut);
            BufferedWriter forFile = new BufferedWriter(fileStream);
            // The chooser is opened only after the grade file is open, so the file is created in
            // the working directory before any student game is picked, and an I/O failure ends the
            // method with no report and no message.
            StringBuilder plainText = new StringBuilder();
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Choose the Students' Games");
            if (gameFilePath != null) {
                fileChooser.setInitialDirectory(new File(gameFilePath.getParent()));
            }
            fileChooser.getExtensionFilters().addAll(
                    new FileChooser.ExtensionFilter("Chambergon Battle Logic File", "*.cbl")
            );
            List<File> fileList = fileChooser.showOpenMultipleDialog(stage);
            // Layout is [student][slot][value]. Slot 0 holds only the name in [0]; slots 1 and up
            // hold one game each with numValues fields. Row 0 is never named, because equals(null)
            // is false, so real students start at row 1, which is why the 8-value report skips
            // null names.
            String[][][] studentNamesList = new String[1][gameNumbers.length][numValues];
            for (File currentFile : fileList) {
                openGameFile(stage, currentFile, true);
                String[][] temp;
                if ((this.studentFileAccessHistories == null) || (this.studentFileAccessHistories.length == 0)) {
                    // The width is the history length plus 3 for the leading name and game
                    // columns. Wider earlier rows are kept, so the rows of temp may differ in
                    // width.
                    temp = new String[1][gameAccessHistory.length + 3];
                } else {
                    if (gameAccessHistory.length + 3 > this.studentFileAccessHistories[0].length) {
                        temp = new String[this.studentFileAccessHistories.length + 1][gameAccessHistory.length + 3];
                    } else {
                        temp = new String[this.studentFileAccessHistories.length + 1][this.studentFileAccessHistories[0].length];
                    }
                    System.arraycopy(this.studentFileAccessHistories, 0, temp, 0, this.studentFileAccessHistories.length);
                }
                int periodIndex = currentFile.getName().lastIndexOf(".");
                // Student files are named game-player.ext: "4-abc.cbl" gives game "4" and player
                // "abc". Without a dash both stay empty. Without a period after the dash, only the
                // player stays empty.
                int dashIndex = currentFile.getName().lastIndexOf("-");
                String filePlayerName = "";
                String gameNumber = "";
                if (dashIndex > 0) {
                    gameNumber = currentFile.getName().substring(0, dashIndex);
                    if (periodIndex > dashIndex) {
                        filePlayerName = currentFile.getName().substring(dashIndex + 1, periodIndex);
                    }
                }
                temp[temp.length - 1][0] = filePlayerName;
                // Spaces are removed from the stored name, so it matches a file name with the
                // spaces left out.
                temp[temp.length - 1][1] = prz3st4w13n14N4zw3(getValueOf("Pl@73\u00aeN@m3-", currentFile)).replaceAll(" ", "");
                temp[temp.length - 1][2] = gameNumber;
                boolean newName = true;
                int nameIndex = -1;
                for (int i = 0; newName && (i < studentNamesList.length); i++) {
                    if (filePlayerName.equals(studentNamesList[i][0][0])) {
                        newName = false;
                        nameIndex = i;
                    }
                }
                if (newName) {
                    String[][][] tempNamesList = new String[studentNamesList.length + 1][studentNamesList[0].length][studentNamesList[0][0].length];
                    System.arraycopy(studentNamesList, 0, tempNamesList, 0, studentNamesList.length);
                    studentNamesList = tempNamesList;
                    nameIndex = studentNamesList.length - 1;
                    studentNamesList[nameIndex][0][0] = filePlayerName;
                }
                int gameIndex = 1;
                while ((gameIndex < studentNamesList[nameIndex].length -1) && (studentNamesList[nameIndex][gameIndex][0] != null)) {
                    gameIndex++;
                }
                // When the search reaches the last slot, every student is widened by one slot, so
                // all rows keep the same width and one empty slot stays at the end. With 3 game
                // numbers, the second game lands in slot 2 and widens the rows to 4.
                if (gameIndex == studentNamesList[0].length - 1) {
                    String[][][] tempNamesList = new String[studentNamesList.length][studentNamesList[0].length + 1][studentNamesList[0][0].length];
                    for (int i = 0; i < studentNamesList.length; i++) {
                        for (int j = 0; j < studentNamesList[0].length; j++) {
                            for (int k = 0; k < studentNamesList[0][0].length; k++) {
                                tempNamesList[i][j][k] = studentNamesList[i][j][k];
                            }
                        }
                    }
                    studentNamesList = tempNamesList;
                }
                if (numValues == 3) {
                    studentNamesList[nameIndex][gameIndex][0] = gameNumber;
                    studentNamesList[nameIndex][gameIndex][1] = getValueOf("S\u00a90\u00ae3-", currentFile);
                    // The first history entry is reported, or a fixed note when the file has none.
                    if (gameAccessHistory.length > 0) {
                        studentNamesList[nameIndex][gameIndex][2] = gameAccessHistory[0];
                    } else {
                        studentNamesList[nameIndex][gameIndex][2] = "No Access History";
                    }
                } else if (numValues == 8) {
                    studentNamesList[nameIndex][gameIndex][0] = gameNumber;
                    String holdingString = getValueOf("Option-", currentFile);
                    studentNamesList[nameIndex][gameIndex][1] = holdingString;
                    holdingString = getValueOf("P0w3\u00aes0n-", currentFile);
                    studentNamesList[nameIndex][gameIndex][2] = holdingString;
                    holdingString = getValueOf("AG-", currentFile);
                    studentNamesList[nameIndex][gameIndex][3] = holdingString;
                    // The fifth field is "true" if either flag reads "true", ignoring case.
                    if (getValueOf("EG-", currentFile).equalsIgnoreCase("true") || getValueOf("DG-", currentFile).equalsIgnoreCase("true")) {
                        holdingString = "true";
                    } else {
                        holdingString = "false";
                    }
                    studentNamesList[nameIndex][gameIndex][4] = holdingString;
                    holdingString = getValueOf("S0lv3d-", currentFile);
                    studentNamesList[nameIndex][gameIndex][5] = holdingString;
                    holdingString = getValueOf("SolutionTime-", currentFile);
                    String gameScore = getValueOf("S\u00a90\u00ae3-", currentFile);
                    // The score must parse as an int. Otherwise a NumberFormatException escapes,
                    // because only IOException is caught. The running total is not reset here, so
                    // it adds up over every student file and every call.
                    w7n1kGr4cz4 += Integer.parseInt(gameScore);
                    studentNamesList[nameIndex][gameIndex][6] = gameScore;
                    holdingString = getValueOf("G@m3L3v3l-", currentFile);
                    // A missing level is reported as "0".
                    if (holdingString.isEmpty()) {
                        holdingString = "0";
                    }
                    studentNamesList[nameIndex][gameIndex][7] = holdingString;
                }
                // Starts at 3 because columns 0 to 2 of a row hold the name, the stored name and
                // the game number. History entries therefore keep their own index, and entries 0
                // to 2 are neither stored nor checked.
                for (int i = 3; i < gameAccessHistory.length; i++) {
                    temp[temp.length - 1][i] = gameAccessHistory[i];
                    boolean ignoreDuplicate = false;
                    // An entry that also appears in any comparison file's history is shared by
                    // design and is not reported. Otherwise every match against an earlier
                    // student's entries, null cells skipped, adds one DUPLICATE line.
                    for (int j = 0; j < this.comparisonFilesAccessHistory.length; j++) {
                        if (gameAccessHistory[i].equals(this.comparisonFilesAccessHistory[j])) {
                            ignoreDuplicate = true;
                        }
                    }
                    if (!ignoreDuplicate) {
                        for (int j = 0; j < temp.length - 1; j++) {
                            for (int k = 3; k < temp[j].length; k++) {
                                if ((temp[j][k] != null) && (temp[temp.length - 1][i].equals(temp[j][k]))) {
                                    plainText.append("DUPLICATE: ");
                                    plainText.append(temp[temp.length - 1][0]);
                                    plainText.append(", ");
                                    plainText.append(temp[temp.length - 1][2]);
                                    plainText.append(", '");
                                    plainText.append(temp[temp.length - 1][i]);
                                    plainText.append("' = ");
                                    plainText.append(temp[j][0]);
                                    plainText.append(", ");
                                    plainText.append(temp[j][2]);
                                    plainText.append(", '");
                                    plainText.append(temp[j][k]);
                                    plainText.append("\n");
                                }
                            }
                        }
                    }
                }
                this.studentFileAccessHistories = temp;
                // Compares the player name taken from the file name with the name stored inside
                // the file.
                if (!this.studentFileAccessHistories[this.studentFileAccessHistories.length - 1][0].equals(this.studentFileAccessHistories[this.studentFileAccessHistories.length - 1][1])) {
                    plainText.append("NAME MISMATCH for ");
                    plainText.append(currentFile.getName());
                    plainText.append(": ");
                    plainText.append(this.studentFileAccessHistories[this.studentFileAccessHistories.length - 1][0]);
                    plainText.append(" != ");
                    plainText.append(this.studentFileAccessHistories[this.studentFileAccessHistories.length - 1][1]);
                    plainText.append(" for ");
                    plainText.append(this.studentFileAccessHistories[this.studentFileAccessHistories.length - 1][1]);
                    plainText.append("\n");
                }
                plainText = compareMatchComparisonStudentFiles(currentFile.getName(), gameNumber, plainText);
            }
            if (numValues == 3) {
                for (int i = 0; i < studentNamesList.length; i++) {
                    plainText.append(studentNamesList[i][0][0]);
                    plainText.append("\t");
                    for (int j = 1; j < studentNamesList[0].length; j++) {
                        plainText.append(studentNamesList[i][j][0]);
                        plainText.append("\t");
                        plainText.append(studentNamesList[i][j][1]);
                        plainText.append("\t");
                        plainText.append(studentNamesList[i][j][2]);
                        plainText.append("\t");
                    }
                    plainText.append("\n");
                }
            } else if (numValues == 8) {
                for (int i = 0; i < studentNamesList.length; i++) {
                    if (studentNamesList[i][0][0] != null) {
                        plainText.append(studentNamesList[i][0][0]);
                        plainText.append("\tLevel:\t");
                        // For each named student, prints only the first value returned for that
                        // student's name and game slots.
                        plainText.append(obl1cz7cP0z10m(studentNamesList[i][0][0], studentNamesList[i])[0]);
                        plainText.append("\n");
                    }
                }
            }
            forFile.write(plainText.toString());
            forFile.close();
            fileStream.close();
        } catch (IOException ex) {
        }
    }
    // Checks that the student's goal and givens match those of the comparison game with the same number
    private StringBuilder compareMatchComparisonStudentFiles(String fullFileName, String gameNumber, StringBuilder plainText) {
        for (int i = 0; i < this.gameNumbers.length; i++) {
        }
        boolean matchFound = false;
        int comparisonGameIndex = 0;
        // The loop only stops on a match, so gameNumber must be one of the numbers gathered from
        // the comparison files. The first comparison game with that number is used.
        while (!this.gameNumbers[comparisonGameIndex].equals(gameNumber)) {
            comparisonGameIndex++;
        }
        int[][] givens = new int[0][0];
        int goalNum = -1;
        for (int j = 0; j < this.comparisonPieces[comparisonGameIndex].length; j++) {
            // A comparison given is a type 0 piece whose rule reads "Given". Column 1 of each row
            // starts at 0 and becomes 1 once a matching student piece is found.
            if ((this.comparisonPieces[comparisonGameIndex][j] != null) && (this.comparisonPieces[comparisonGameIndex][j].getType() == 0) && (this.comparisonPieces[comparisonGameIndex][j].getRule().getText().equals("Given"))) {
                int[][] temp = new int[givens.length + 1][2];
                System.arraycopy(givens, 0, temp, 0, givens.length);
                givens = temp;
                givens[givens.length - 1][0] = j;
                givens[givens.length - 1][1] = 0;
            } else if ((this.comparisonPieces[comparisonGameIndex][j] != null) && (this.comparisonPieces[comparisonGameIndex][j].getType() == 21)) {
                goalNum = j;
            }
        }
        boolean stillPossible = true;
        // Step -1 requires every student piece of type 21 to match the comparison goal. Each later
        // step requires at least one student "Given" that matches comparison given j and marks it
        // found in column 1. Extra student givens are never checked.
        for (int j = -1; stillPossible && (j < givens.length); j++) { //j == -1 checks the goal
            if (j == -1) {
                for (int k = 0; k < this.pieces.length; k++) {
                    // Set before every identicalForGrading call.
                    this.z4s4d4W7n1k = true;
                    if ((this.pieces[k].getType() == 21) && !identicalForGrading(goalNum, k, comparisonPieces[comparisonGameIndex], pieces)) {
                        stillPossible = false;
                    }
                }
            } else {
                stillPossible = false;
                for (int k = 0; k < this.pieces.length; k++) {
                    this.z4s4d4W7n1k = true;
                    if ((this.pieces[k].getType() == 0) && (this.pieces[k].getRule().getText().equals("Given")) && identicalForGrading(givens[j][0], k, comparisonPieces[comparisonGameIndex], pieces)) {
                        stillPossible = true;
                        givens[j][1] = 1;
                    }
                }
            }
        }
        if (stillPossible) {
            // Only passes when every comparison given was matched at least once.
            for (int j = 0; stillPossible && (j < givens.length); j++) {
                if (givens[j][1] != 1) {
                    stillPossible = false;
                }
            }
        }
        if (stillPossible) {
            matchFound = true;
        }
        if (!matchFound) {
            plainText.append("WRONG GAME!!!");
            plainText.append(fullFileName);
            plainText.append(" isn't what it purports to be.");
            plainText.append("\n");
        }
        return plainText;
    }
}
