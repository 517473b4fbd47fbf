package galmetro;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

/**
 * This program helps you learn predicate and propositional logic facts.
 */
public class GalmeTro extends Application {

    //<editor-fold defaultstate="collapsed" desc="Standard">
    /**
     * Activates debugging.
     */
    private boolean debug = false;
    private boolean letterMode = false;
    private boolean predicateLogicGame = false;
    private boolean sandbox = false;
    private boolean saved;
    /**
     * Once true, setUpBins no longer creates a coin bin.
     */
    private boolean coinBinCreated;
    private boolean eyesOn;
    private Button btnAlert0;
    private ByteArrayOutputStream byteOutput;
    private double padding2;
    private double standardPieceWidth;
    private File gameFilePath;
    private PrintStream printStreamOut;
    private Group group;
    private int characterBinNum;
    private int coinBinNum;
    private int gameLevel = 0;
    private int goalBinNum;
    private int packageBinNum;
    private int par;
    private int paragonBinNum;
    /**
     * Next free slot in pieces. It is advanced after each bin is created.
     */
    private int pieceCounter;
    private int pulsarBinNum;
    private int pyramidBinNum;
    /**
     * The bin fields hold indices into pieces, set by setUpBins.
     */
    private int scoreBinNum;
    private int trashBinNum;
    /**
     * Index to the card's piece.
     */
    private int[] cards;
    /**
     * Indexed by piece ID. setUpBins gives each bin an ID equal to its slot.
     */
    private Piece[] pieces;
    private StringBuilder debugFileName = new StringBuilder();
    private VBox boxSandbox;
    //</editor-fold>


    /**
     * Opens the sandbox, which offers generators for a rule, a random number
     * and the logic type.
     *
     * @param stage the specified stage
     */
    private void openSandbox(Stage stage) {
        // The sandbox starts with no file attached and as unsaved. These flags are set before
        // reboot, so the rebuild already sees sandbox mode.
        gameFilePath = null;
        sandbox = true;
        saved = false;

        reboot(stage, false);
        setUpBasicSceneContents(stage);
        setUpMenu(stage);

        boxSandbox = new VBox();
        boxSandbox.setStyle("-fx-border-color: black; -fx-background-color:#F7F7F7");

        HBox boxGameLevel = new HBox();
        HBox boxRandomNumber = new HBox();
        HBox boxPredicateLogic;

        final TextField levelRequest = new TextField();
        levelRequest.setPromptText("Game Level?");
        final TextField parRequest = new TextField();
        parRequest.setPromptText("Par?");
        final TextField outputField = new TextField();

        // The level field is pre-filled with the current level, so pressing Rule right away uses
        // that level.
        levelRequest.setText(String.valueOf(gameLevel));

        boxPredicateLogic = new HBox();
        final ToggleGroup predicateLogicGroup = new ToggleGroup();

        final RadioButton predicateLogicFalse = new RadioButton("Propositional Logic");
        predicateLogicFalse.setToggleGroup(predicateLogicGroup);
        predicateLogicFalse.setSelected(true);

        final RadioButton predicateLogicTrue = new RadioButton("Predicate Logic");
        predicateLogicTrue.setToggleGroup(predicateLogicGroup);

        // Applied once here for the default selection. The listener below reapplies it on every
        // change.
        setPredicateLogicOnOff(predicateLogicGroup, predicateLogicFalse, predicateLogicTrue);

        predicateLogicGroup.selectedToggleProperty().addListener(
                new ChangeListener<Toggle>() {
                    @Override
                    public void changed(ObservableValue<? extends Toggle> ov,
                            Toggle oldToggle, Toggle newToggle) {
                        setPredicateLogicOnOff(predicateLogicGroup, predicateLogicFalse,
                                predicateLogicTrue);
                    }
                });
        boxPredicateLogic.getChildren().addAll(new Node[]{predicateLogicFalse, predicateLogicTrue});

        final Button btnGetRule = new Button("Rule");
        btnGetRule.setMinSize(50, 20);
        btnGetRule.setMaxSize(50, 20);
        btnGetRule.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // An empty field is ignored, and text that is not an integer is dropped by the
                // catch without any message.
                if (!levelRequest.getText().isEmpty()) {
                    try {
                        // gameLevel and predicateLogicGame are updated before availablePowers is
                        // called, and they stay changed after the click. They are read from the
                        // widgets at click time.
                        gameLevel = Integer.parseInt(levelRequest.getText());
                        predicateLogicGame = predicateLogicTrue.isSelected();
                        String[] availablePowers = availablePowers(gameLevel);
                        // The value from randomChoice is used as an index, so it must lie between
                        // 0 and availablePowers.length - 1. An empty array leaves no valid index.
                        outputField.setText(
                                availablePowers[randomChoice(availablePowers.length, (int[][]) null)]);
                    } catch (NumberFormatException exceptionFailure) {
                    }
                } // Else do nothing.
            }
        });

        boxGameLevel.getChildren().addAll(new Node[]{levelRequest, btnGetRule});

        final Button btnGetRandomNumber = new Button("Rand#");
        btnGetRandomNumber.setMinSize(70, 20);
        btnGetRandomNumber.setMaxSize(70, 20);
        btnGetRandomNumber.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (!parRequest.getText().isEmpty()) {
                    try {
                        // The par field is parsed without a range check, so zero or negative
                        // values go straight to randomChoice.
                        int holdingInt = Integer.parseInt(parRequest.getText());
                        outputField.setText(String.valueOf(randomChoice(holdingInt, (int[][]) null)));
                    } catch (NumberFormatException exceptionFailure) {
                    }
                }
            }
        });
        boxRandomNumber.getChildren().addAll(new Node[]{parRequest, btnGetRandomNumber});

        boxSandbox.getChildren().addAll(new Node[]{boxGameLevel, outputField, boxRandomNumber, boxPredicateLogic});
        boxSandbox.setAlignment(Pos.CENTER);
        // The panel is placed at the score bin's position, so pieces[scoreBinNum] must already
        // exist when this runs.
        boxSandbox.setLayoutX(pieces[scoreBinNum].getPieceX());
        boxSandbox.setLayoutY(pieces[scoreBinNum].getPieceY());

        group.getChildren().add(boxSandbox);
        // Called after the panel is added to the group.
        regroupSpecial();
    }


    /**
     * Utility for debugging. Starting redirects all console output into memory;
     * stopping writes that output, encoded, to a file in the working folder.
     *
     * @param stage the specified stage
     * @param start true to start debugging, false to stop it
     */
    private void debug(final Stage stage, final boolean start) {
        if (debug) {
            System.out.println("debug: Begin. start = " + start);
        }
        // An IOException anywhere in this block skips the remaining steps, so the closing alert is
        // not shown when the file cannot be written.
        try {
            if (start) { //Activates debugging.
                // The flag is set before output is redirected, so all of the status lines below
                // are printed and land in the capture.
                debug = true;

                //<editor-fold defaultstate="collapsed" desc="Identifies date & time for debug file name">
                Calendar currentTime = Calendar.getInstance();
                // The builder is emptied first, so starting again replaces the name instead of
                // appending to it.
                debugFileName.delete(0, debugFileName.length());
                debugFileName.append("DEBUG-");
                debugFileName.append(currentTime.get(Calendar.YEAR));
                debugFileName.append("-");
                // Calendar.MONTH is zero-based, hence the +1 before matching 1 to 12. The other
                // fields are appended without padding, so a time of 09:05:07 gives
                // "...-9-5-7.dbg".
                switch (currentTime.get(Calendar.MONTH) + 1) {
                    case 1:
                        debugFileName.append("Jan");
                        break;
                    case 2:
                        debugFileName.append("Feb");
                        break;
                    case 3:
                        debugFileName.append("Mar");
                        break;
                    case 4:
                        debugFileName.append("Apr");
                        break;
                    case 5:
                        debugFileName.append("May");
                        break;
                    case 6:
                        debugFileName.append("Jun");
                        break;
                    case 7:
                        debugFileName.append("Jul");
                        break;
                    case 8:
                        debugFileName.append("Aug");
                        break;
                    case 9:
                        debugFileName.append("Sep");
                        break;
                    case 10:
                        debugFileName.append("Oct");
                        break;
                    case 11:
                        debugFileName.append("Nov");
                        break;
                    case 12:
                        debugFileName.append("Dec");
                        break;
                    default:
                        break;
                }
                debugFileName.append("-");
                debugFileName.append(currentTime.get(Calendar.DAY_OF_MONTH));
                debugFileName.append("-");
                debugFileName.append(currentTime.get(Calendar.HOUR_OF_DAY));
                debugFileName.append("-");
                debugFileName.append(currentTime.get(Calendar.MINUTE));
                debugFileName.append("-");
                debugFileName.append(currentTime.get(Calendar.SECOND));
                debugFileName.append(".dbg");
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Sends all command prompt output to byteOutput.">
                byteOutput = new ByteArrayOutputStream();
                printStreamOut = new PrintStream(byteOutput);

                // Both standard output and standard error go to the same in-memory stream, so from
                // here until debugging stops nothing reaches the console and the saved file keeps
                // both in the order they were written.
                System.setOut(printStreamOut);
                System.setErr(printStreamOut);
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Enables debugging for all existing pieces, lists their statuses, and puts up an alert">
                if (debug) {
                    System.out.append("debug: There are " + pieces.length + " pieces.");
                }
                for (int i = 0; i < pieces.length; i++) {
                    if (debug) {
                        System.out.println("debug: Piece " + i + " is null?");
                    }
                    if (pieces[i] != null) {
                        pieces[i].setDebug(true);
                        if (debug) {
                            System.out.println("debug: Nope. It's a: " + pieces[i].getType()
                                    + " w/ " + pieces[i].getNumClubs());
                        }

                        // Types 1, 5, 6, 8 and 9 log their letter, and type 7 also logs its other
                        // text. getLetter(), and getOtherText() for type 7, must return non-null
                        // for these types. Any other type logs nothing here.
                        switch (pieces[i].getType()) {
                            case 1:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 5:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 6:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 7:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText()
                                            + "; otherText = " + pieces[i].getOtherText().getText());
                                }
                                break;
                            case 8:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 9:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            default:
                                break;
                        }
                        if (debug) {
                            System.out.println("debug: Deleted? " + pieces[i].getDeleted());
                        }
                    } else {
                        if (debug) {
                            System.out.println("Yep. It's null.");
                        }
                    }
                }

                for (int i = 0; i < cards.length; i++) {
                    if (debug) {
                        System.out.println("debug: Card " + i + " is null?");
                    }
                    // Every entry of cards is used as an index into pieces, so each must lie
                    // within pieces' bounds.
                    if (pieces[cards[i]] != null) {
                        if (debug) {
                            System.out.println("debug: Nope.");
                        }
                        if (pieces[cards[i]].getCardNumberText() != null) {
                            if (debug) {
                                System.out.println("debug: Its number reads: "
                                + pieces[cards[i]].getCardNumberText().getText());
                            }
                        }
                        if (debug) {
                            System.out.println("debug: Deleted? " + pieces[cards[i]].getDeleted());
                        }
                    } else {
                        if (debug) {
                            System.out.println("debug: Yep. It's null.");
                        }
                    }
                }
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Configures and draws an alert">
                btnAlert0 = new Button("OK");
                btnAlert0.setMinSize(50, 50);
                btnAlert0.setMaxSize(50, 50);
                btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) {
                            System.out.println("debug: OK button pressed.");
                        }
                        removeAlert();
                        if (debug) {
                            System.out.println("debug: OK button pressed done.");
                        }
                    }
                });
                setUpAlert(stage, 0, null, new Text("Debugging."), true, false, false);
                //</editor-fold>
            } else { //Deactivates debugging

                //<editor-fold defaultstate="collapsed" desc="Enables debugging for all existing pieces and lists their statuses">
                if (debug) {
                    System.out.println("debug: Closing.");
                }
                for (int i = 0; i < pieces.length; i++) {
                    if (debug) {
                        System.out.println("debug: Piece " + i + " is null?");
                    }
                    if (pieces[i] != null) {
                        // Pieces are switched to debug mode while the final status list is
                        // written. They are all switched off again after the file is saved.
                        pieces[i].setDebug(true);
                        if (debug) {
                            System.out.println("debug: Nope. It's a: " + pieces[i].getType()
                                    + " w/ " + pieces[i].getNumClubs());
                        }

                        switch (pieces[i].getType()) {
                            case 1:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 5:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 6:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 7:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText()
                                            + "; otherText = " + pieces[i].getOtherText().getText());
                                }
                                break;
                            case 8:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            case 9:
                                if (debug) {
                                    System.out.println("debug: letter = " + pieces[i].getLetter().getText());
                                }
                                break;
                            default:
                                break;
                        }
                        if (debug) {
                            System.out.println("debug: Deleted? " + pieces[i].getDeleted());
                        }
                    }
                }

                for (int i = 0; i < cards.length; i++) {
                    if (debug) {
                        System.out.println("debug: Card " + i + " is null?");
                    }
                    if (pieces[cards[i]] != null) {
                        if (debug) {
                            System.out.println("debug: Nope.");
                        }
                        if (pieces[cards[i]].getCardNumberText() != null) {
                            if (debug) {
                                System.out.println("debug: Its number reads: "
                                + pieces[cards[i]].getCardNumberText().getText());
                            }
                        }
                    } else {
                        if (debug) {
                            System.out.println("debug: Yep. It's null.");
                        }
                    }
                }
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Closes the output stream, deactivates debugging, and writes the file to the hard drive">
                printStreamOut.close();
                debug = false;
                // debug is cleared right after the stream is closed, so none of the later "if
                // (debug)" prints in this method write to the closed capture stream.
                System.setOut(null);
                System.setErr(null);

                // The file goes in the JVM's working folder ("user.dir"), under the name built
                // when debugging started.
                File debugFile = new File(System.getProperty("user.dir"), debugFileName.toString());
                FileWriter fileStream = new FileWriter(debugFile);
                BufferedWriter forFile = new BufferedWriter(fileStream);
                // The stop branch relies on the start branch having run: it reuses debugFileName,
                // byteOutput and printStreamOut as the start call left them.
                StringBuilder textToSave = new StringBuilder(byteOutput.toString());

                // The captured console text is passed through encodeText before being saved, so
                // the file does not hold the raw output.
                forFile.write(encodeText(textToSave));

                forFile.close();
                fileStream.close();
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Disables debugging for all existing pieces, configures and draws an alert (containing information about the newly closed debug file)">
                for (int i = 0; i < pieces.length; i++) {
                    if (pieces[i] != null) {
                        pieces[i].setDebug(false);
                    }
                }

                btnAlert0 = new Button("OK");
                btnAlert0.setMinSize(70, 50);
                btnAlert0.setMaxSize(70, 50);
                btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) {
                            System.out.println("debut: OK button pressed.");
                        }
                        removeAlert();
                        if (debug) {
                            System.out.println("debut: OK button pressed done.");
                        }
                    }
                });
                setUpAlert(stage, 1, new Text("Debugging File Saved."),
                        new Text("The file is named:\n"
                                + debugFile.getName()
                                + "\nIt is in the following folder on your hard drive:\n"
                                + debugFile.getParent()
                                + "\nPlease e-mail the file to Dr. Q at devteam@mailhost.example."
                                + "\nThank you for your help!"),
                        true, false, false);
                //</editor-fold>
            }
        } catch (IOException ex) {
        }
        // When stopping, debug is false by now, so this line is printed only when starting.
        if (debug) {
            System.out.println("debug: End. start = " + start);
        }
    }


    /**
     * Update colors and eyes.
     *
     * @param colors true for colors, false for letter mode
     * @param eyes on/off
     */
    private void setColorsAndEyes(boolean colors, boolean eyes) {
        if (debug) {
            System.out.println("setColorsAndEyes: Begin. colors = " + colors
                    + "; eyes = " + eyes);
        }
        if (colors) {
            // Every slot of pieces is dereferenced without a null check, so all entries must be
            // non-null when this runs. Deleted pieces still get the new letter mode but are not
            // redrawn.
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setLetterMode(false);
                if (!pieces[i].getDeleted()) {
                    displayPiece(i);
                }
            }
        } else {
            for (int i = 0; i < pieces.length; i++) {
                pieces[i].setLetterMode(true);
                if (!pieces[i].getDeleted()) {
                    displayPiece(i);
                }
            }
        }
        if (eyes) {
            // eyesOn is updated before any piece is regrouped, so each regroup call runs with the
            // new setting.
            eyesOn = true;
            for (int i = 0; i < pieces.length; i++) {
                if (!pieces[i].getDeleted()) {
                    regroup(i);
                }
            }
        } else {
            eyesOn = false;
            for (int i = 0; i < pieces.length; i++) {
                if (!pieces[i].getDeleted()) {
                    regroup(i);
                }
            }
        }
        // Runs once after all pieces have been regrouped.
        regroupSpecial();
        if (debug) {
            System.out.println("setColorsAndEyes: End. colors = " + colors
                    + "; eyes = " + eyes);
        }
    }


    /**
     * Places all permanent bins.
     *
     * @param stage provides access to program window
     */
    private void setUpBins(final Stage stage) {
        if (debug) {
            System.out.println("setUpBins: Begin.");
        }
        double shift = 5;

        // Each bin takes the next free slot in pieces, and its ID equals that slot's index. Bins
        // are spaced 90 apart from x = 85 + shift, so with shift 5 they sit at 90, 180, 270 and so
        // on up to 810 for the score bin, all at y = 26.
        pieces[pieceCounter] = new Piece(11, debug); //Character Bin.
        pieces[pieceCounter].setID(pieceCounter);
        pieces[pieceCounter].setPieceX(85 + shift);
        pieces[pieceCounter].setPieceY(26);
        // Bins are narrower than a standard piece. For example, a standard width of 60 gives a bin
        // width of 50.
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        characterBinNum = pieceCounter; //Definition of bin
        pieceCounter++; //Preparation for next bin.

        pieces[pieceCounter] = new Piece(12, debug); //Package Bin
        pieces[pieceCounter].setID(pieceCounter);
        pieces[pieceCounter].setPieceX(175 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        packageBinNum = pieceCounter; //Definition of bin
        pieceCounter++; //Preparation for next bin.

        pieces[pieceCounter] = new Piece(13, debug); //Paragon Bin.
        pieces[pieceCounter].setID(pieceCounter);
        pieces[pieceCounter].setPieceX(265 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        paragonBinNum = pieceCounter; //Definition of bin
        pieceCounter++; //Preparation for next bin.

        pieces[pieceCounter] = new Piece(14, debug); //Pyramid Bin
        pieces[pieceCounter].setID(pieceCounter);
        pieces[pieceCounter].setPieceX(355 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        pyramidBinNum = pieceCounter; //Definition of bin
        pieceCounter++; //Preparation for next bin.

        pieces[pieceCounter] = new Piece(24, debug); //Pulsar Bin
        pieces[pieceCounter].setID(pieceCounter);
        pieces[pieceCounter].setPieceX(445 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        pulsarBinNum = pieceCounter; //Definition of bin
        pieceCounter++; //Preparation for next bin.

        // The coin bin is created only on the first call. Later calls leave coinBinNum at its
        // first index and leave x = 540 empty. Every bin after it then takes one slot fewer, so a
        // call uses nine slots the first time and eight afterwards. pieces must have that much
        // room past pieceCounter.
        if (!coinBinCreated) {
            pieces[pieceCounter] = new Piece(25, debug); //Coin Bin
            pieces[pieceCounter].setID(pieceCounter);
            pieces[pieceCounter].setPieceX(535 + shift);
            pieces[pieceCounter].setPieceY(26);
            pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
            pieces[pieceCounter].setPadding1(0);
            pieces[pieceCounter].setPadding2(padding2);
            pieces[pieceCounter].setLetterMode(letterMode);
            pieces[pieceCounter].draw();
            group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
            coinBinNum = pieceCounter; //Definition of bin
            pieceCounter++; //Preparation for next bin.
            coinBinCreated = true;
        }

        pieces[pieceCounter] = new Piece(20, debug); //Trash Bin
        pieces[pieceCounter].setID(pieceCounter);
        // trashBinNum is assigned twice with the same value, and both assignments happen before
        // the increment.
        trashBinNum = pieceCounter;
        pieces[pieceCounter].setPieceX(625 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        // Trash, Goal and Score also add their card-number text to the group. Goal and Score add
        // their other text as well. The earlier bins add only their outline.
        pieces[pieceCounter].setCardNumberText("Trash");
        trashBinNum = pieceCounter;
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        group.getChildren().add(pieces[pieceCounter].getCardNumberText());
        pieceCounter++; //Preparation for next bin.

        pieces[pieceCounter] = new Piece(21, debug); //Goal Bin
        pieces[pieceCounter].setID(pieceCounter);
        goalBinNum = pieceCounter;
        pieces[pieceCounter].setPieceX(715 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].setCardNumberText("Goal");
        // The par is copied into the label when the bin is built. With par 3 it reads "Par: 3",
        // and a later change to par does not update this text.
        pieces[pieceCounter].setOtherText("Par: " + par);
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        group.getChildren().add(pieces[pieceCounter].getCardNumberText());
        group.getChildren().add(pieces[pieceCounter].getOtherText());
        // Of all the bins, only the goal bin gets drag-and-drop. It is wired with its own index,
        // before pieceCounter moves on.
        setUpDragAndDrop(pieceCounter, stage);
        pieceCounter++;

        pieces[pieceCounter] = new Piece(22, debug); //Score Bin
        pieces[pieceCounter].setID(pieceCounter);
        scoreBinNum = pieceCounter;
        pieces[pieceCounter].setPieceX(805 + shift);
        pieces[pieceCounter].setPieceY(26);
        pieces[pieceCounter].setPieceWidth(standardPieceWidth / 1.2);
        pieces[pieceCounter].setPadding1(0);
        pieces[pieceCounter].setPadding2(padding2);
        pieces[pieceCounter].setLetterMode(letterMode);
        pieces[pieceCounter].setCardNumberText("Score");
        // The score display starts at "0".
        pieces[pieceCounter].setOtherText("0");
        pieces[pieceCounter].draw();
        group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
        group.getChildren().add(pieces[pieceCounter].getCardNumberText());
        group.getChildren().add(pieces[pieceCounter].getOtherText());
        pieceCounter++;

        if (debug) {
            System.out.println("setUpBins: End.");
        }
    }

}
