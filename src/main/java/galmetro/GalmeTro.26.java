package galmetro;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.MenuBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    private boolean pl1k1nn3g0Gr4cz4;
    private boolean debug = false;
    private boolean saved;
    private boolean r0zw14z4n7;
    private boolean w3rsj4N4ucz7c1el = false;
    private Button btnAlert0;
    private Button btnAlert1;
    private File gameFilePath;
    private Group group;
    private int p0z10mGr7 = 0;
    private int goalBinNum;
    private int p0z10mGr4czem;
    private int w7n1kGr4cz4;
    private int[] cards;
    private int[] p0z10mSzcz3g0l0w;
    private MenuBar menuBar = new MenuBar();
    private Piece[] pieces;
    private String im13Pr0j3kt4nt4;
    private String forbiddenRule;
    private String odtw4rz4cz1m13;
    private String requiredRule;
    private String[] currentOpenFile;
    private String[] playerAccessHistory;

    /**
     * Puts up to three overlays on the group at once: the card lock prompt, the goal lock prompt
     * and the setup box. The save itself runs only from the Yes/No handlers of the fresh copy
     * alert, whatever the lock prompts were answered.
     */
    private void saveGameFileDialogue(Stage stage) {
        if (debug) {
            System.out.println("saveGameFileDialogue: Begin.");
        }
        /* Unlocked pieces must be locked: */
        boolean needToLockCards = false;
        // Stops at the first card that is neither locked nor has locked boxes; one such card is
        // enough to ask.
        for (int i = 0; !needToLockCards && i < cards.length; i++) {
            if (!pieces[cards[i]].getLocked() && !pieces[cards[i]].getLockedBoxes()) {
                needToLockCards = true;
            }
        }
        if (needToLockCards) {
            /* Prevent unlocked cards from being set in the initial state: */
            Text warningTextCards = new Text("Lock Cards?");
            HBox warningBoxCards = new HBox();
            warningBoxCards.setStyle("-fx-border-color: black; -fx-background-color:#F7F7F7");                    
            Button btnYesCards = new Button("Yes");
            btnYesCards.setMinSize(50, 50);
            btnYesCards.setMaxSize(50, 50);
            Button btnNoCards = new Button("No");
            btnNoCards.setMinSize(50, 50);
            btnNoCards.setMaxSize(50, 50);
            warningBoxCards.getChildren().addAll(warningTextCards, btnYesCards, btnNoCards);                    
            group.getChildren().add(warningBoxCards);
            btnYesCards.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'Yes' button pressed.");
                    }
                    group.getChildren().remove(warningBoxCards);
                    for (int i = 0; i < cards.length; i++) {
                        lock(cards[i]);
                    }
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'Yes' button pressed done.");
                    }
                }
            });
            btnNoCards.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'No' button pressed.");
                    }
                    group.getChildren().remove(warningBoxCards);
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'No' button pressed done.");
                    }
                }
            });
        }
        if (!pieces[goalBinNum].getLocked()) {    
            /* Prevent an unlocked goal bin from being set in the initial state: */
            Text warningTextGoal = new Text("Lock Goal Bin?");
            HBox warningBoxGoal = new HBox();
            warningBoxGoal.setStyle("-fx-border-color: black; -fx-background-color:#F7F7F7");                    
            Button btnYesGoal = new Button("Yes");
            btnYesGoal.setMinSize(50, 50);
            btnYesGoal.setMaxSize(50, 50);
            Button btnNoGoal = new Button("No");
            btnNoGoal.setMinSize(50, 50);
            btnNoGoal.setMaxSize(50, 50);
            warningBoxGoal.getChildren().addAll(warningTextGoal, btnYesGoal, btnNoGoal);                    
            group.getChildren().add(warningBoxGoal);
            btnYesGoal.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'Yes' button pressed.");
                    }
                    group.getChildren().remove(warningBoxGoal);
                    lock(goalBinNum);
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'Yes' button pressed done.");
                    }
                }
            });
            btnNoGoal.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'No' button pressed.");
                    }
                    group.getChildren().remove(warningBoxGoal);
                    if (debug) {
                        System.out.println("saveGameFileDialogue: 'No' button pressed done.");
                    }
                }
            });
        }        
        VBox boxGameFileSetUp = new VBox();
        boxGameFileSetUp.setStyle("-fx-border-color: black; -fx-background-color:#F7F7F7");
        HBox boxGameLevel = new HBox();
        HBox boxOptions= new HBox();
        VBox boxPowersOnOff= new VBox();
        VBox boxPredicateLogic= new VBox();
        VBox boxEncode= new VBox();
        TextField levelRequest = new TextField();
        levelRequest.setPromptText("Game Level?");
        // Prefilled with the current level so pressing OK without typing keeps it.
        levelRequest.setText(String.valueOf(p0z10mGr7));
        TextField ruleRequest = new TextField();
        ruleRequest.setPromptText("Required Rule?");
        TextField ruleForbid = new TextField();
        ruleForbid.setPromptText("Forbidden Rule?");
        ToggleGroup powersGame = new ToggleGroup();
        RadioButton powersGameTrue = new RadioButton("Powers On");
        powersGameTrue.setToggleGroup(powersGame);
        powersGameTrue.setSelected(true);
        RadioButton powersGameFalse = new RadioButton("Powers Off");
        powersGameFalse.setToggleGroup(powersGame);
        // Applied once for the default selection; the listener below keeps it in step with later
        // changes.
        setPowersGameOnOff(powersGame,powersGameTrue,powersGameFalse);
        powersGame.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
            @Override
            public void changed(ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle) {
                setPowersGameOnOff(powersGame,powersGameTrue,powersGameFalse);
            }
        });
        boxPowersOnOff.getChildren().addAll(powersGameTrue, powersGameFalse);
        
        ToggleGroup predicateLogicGroup = new ToggleGroup();
        RadioButton predicateLogicFalse = new RadioButton("Propositional Logic");
        predicateLogicFalse.setToggleGroup(predicateLogicGroup);
        predicateLogicFalse.setSelected(true);
        RadioButton predicateLogicTrue = new RadioButton("Predicate Logic");
        predicateLogicTrue.setToggleGroup(predicateLogicGroup);

            setPredicateLogicOnOff(predicateLogicGroup,predicateLogicFalse,predicateLogicTrue);
        predicateLogicGroup.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
            @Override
            public void changed(ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle) {
                setPredicateLogicOnOff(predicateLogicGroup,predicateLogicFalse,predicateLogicTrue);
            }
        });
        boxPredicateLogic.getChildren().addAll(predicateLogicFalse, predicateLogicTrue);
        
        ToggleGroup encodeDecode = new ToggleGroup();
        RadioButton neitherEncodeNor = new RadioButton("Neither");
        neitherEncodeNor.setToggleGroup(encodeDecode);
        neitherEncodeNor.setSelected(true);
        RadioButton encode = new RadioButton("Encode");
        encode.setToggleGroup(encodeDecode);
        RadioButton decode = new RadioButton("Decode");
        decode.setToggleGroup(encodeDecode);
        setEncodeDecode(encodeDecode,neitherEncodeNor,encode,decode);
        encodeDecode.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
            @Override
            public void changed(ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle) {
                setEncodeDecode(encodeDecode,neitherEncodeNor,encode,decode);
            }
        });
        boxEncode.getChildren().addAll(neitherEncodeNor, encode, decode);
        
        Button btnSetLevel = new Button("OK");
        btnSetLevel.setMinSize(50, 50);
        btnSetLevel.setMaxSize(50, 50);
        btnSetLevel.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // With an empty level field the box stays open and the rule fields are not stored.
                if (!(levelRequest.getText().isEmpty())) {
                    group.getChildren().remove(boxGameFileSetUp);
                    requiredRule = ruleRequest.getText();
                    forbiddenRule = ruleForbid.getText();
                    group.getChildren().remove(boxGameFileSetUp);
                    try { 
                        /* A non-numeric entry leaves the game level unchanged: */
                        p0z10mGr7 = Integer.parseInt(levelRequest.getText());
                    } catch (NumberFormatException ex) {
                    }
                }
            }
        });
        boxGameLevel.getChildren().addAll(levelRequest, btnSetLevel);
        boxOptions.getChildren().addAll(boxPowersOnOff, boxEncode, boxPredicateLogic);
        /* note we are adding rules to the VBox but numbers from level to the HBox:*/
        boxGameFileSetUp.getChildren().addAll(boxGameLevel, boxOptions, ruleRequest, ruleForbid);
        group.getChildren().add(boxGameFileSetUp);
        /* Ask if we want to save a fresh copy: */
        btnAlert0 = new Button("Yes");
        btnAlert0.setMinSize(50, 50);
        btnAlert0.setMaxSize(50, 50);
        btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("saveGameFileDialogue: 'Yes' button pressed.");
                }
                removeAlert();
                // Cleared only on the fresh copy path; "No" leaves r0zw14z4n7 unchanged.
                r0zw14z4n7 = false;
                // An existing .cbl path is saved straight away without showing the chooser.
                if (gameFilePath != null && gameFilePath.getName().endsWith(".cbl")) {
                    quickSave(stage, true);
                } else {
                    showSaveGameFileDialogue(stage, true);
                }
                setSceneTitle(stage);
                if (debug) {
                    System.out.println("saveGameFileDialogue: 'Yes' button pressed done.");
                }
            }
        });
        btnAlert1 = new Button("No");
        btnAlert1.setMinSize(50, 50);
        btnAlert1.setMaxSize(50, 50);
        btnAlert1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("saveGameFileDialogue: 'No' button pressed.");
                }
                removeAlert();
                if (gameFilePath != null && gameFilePath.getName().endsWith(".cbl")) {
                    quickSave(stage, false);
                } else {
                    showSaveGameFileDialogue(stage, false);
                }
                setSceneTitle(stage);
                if (debug) {
                    System.out.println("saveGameFileDialogue: 'No' button pressed done.");
                }
            }
        });
        setUpAlert(stage, 0, null, new Text("Save a Fresh Copy?"), true, true, false);        
        if (debug) {
            System.out.println("saveGameFileDialogue: End.");
        }
    }

    private void showSaveGameFileDialogue(Stage stage, boolean fresh) {
        if (debug) {
            System.out.println("saveGameFileDialogue: Begin. fresh = " + fresh);
        }
        FileChooser fileChooser = new FileChooser();
        if (fresh) {
            fileChooser.setTitle("Save Fresh File");
        } else {
            fileChooser.setTitle("Save File");
        }
        if (gameFilePath != null) {
            // Starts the chooser in the folder of the current game file.
            fileChooser.setInitialDirectory(new File(gameFilePath.getParent()));
        }
        fileChooser.getExtensionFilters().addAll(
        new FileChooser.ExtensionFilter("Chambergon Battle Logic File", "*.cbl"));
        File tempFilePath = fileChooser.showSaveDialog(stage);
        // Only a fresh save writes at once. Otherwise the chosen path is just recorded, and a
        // cancelled chooser returns null, which clears gameFilePath.
        if (fresh && tempFilePath != null) {
            gameFilePath = tempFilePath;
            saveGameFile(stage, false, true);
        } else {
            gameFilePath = tempFilePath;
        }
        if (debug) {
            System.out.println("saveGameFileDialogue: End. fresh = " + fresh);
        }
    }

    /**
     * Always passes saveOnOpen false, so a successful quick save marks the game as saved.
     */
    private void quickSave(Stage stage, boolean saveFreshCopy) {
        if (debug) {
            System.out.println("quickSave: Begin.");
        }
        saveGameFile(stage, false, saveFreshCopy);
        if (debug) {
            System.out.println("quickSave: End.");
        }
    }

    /**
     * Writes only when gameFilePath is set and ends in ".cbl". Otherwise it opens the setup
     * dialogue when w3rsj4N4ucz7c1el is set, and does nothing when it is not.
     */
    private void saveGameFile(Stage stage, boolean saveOnOpen, boolean saveFreshCopy) {
        if (debug) {
            System.out.println("saveGameFile: Begin. saveOnOpen = "
                    + saveOnOpen + "; saveFreshCopy = " + saveFreshCopy);
        }
        try {
            if (gameFilePath != null && gameFilePath.getName().endsWith(".cbl")) {
                String fileName = gameFilePath.getName();
                // Captured before gameFilePath can be replaced by the renamed file, so the later
                // delete targets the old FreshCopy path and not the file just written.
                String pathPreserved = gameFilePath.getAbsolutePath();
                
                if (!saveFreshCopy) {
                    // rename a "-FreshCopy.cbl" file to one ending in the player's name
                    String pathParentPreserved = gameFilePath.getParent();
                    String originalEnding = "-FreshCopy.cbl";
                    String expectedEnding = "-" + prz3st4w13n14N4zw3(odtw4rz4cz1m13) + ".cbl";
                    // Spaces are stripped so the file name never holds them: "-Ann Lee.cbl"
                    // becomes "-AnnLee.cbl".
                    expectedEnding = expectedEnding.replaceAll(" ", "");
                    // Only a name that still carries "-FreshCopy.cbl" and not the player's ending
                    // is renamed. If prz3st4w13n14N4zw3 returns "Ann Lee", "Puzzle-FreshCopy.cbl"
                    // becomes "Puzzle-AnnLee.cbl" in the same folder; any other name is written in
                    // place and sets pl1k1nn3g0Gr4cz4.
                    if (!fileName.contains(expectedEnding) && fileName.contains(originalEnding)) {
                        fileName = fileName.replace(originalEnding, expectedEnding);
                        gameFilePath = new File(pathParentPreserved, fileName);
                    } else {
                        pl1k1nn3g0Gr4cz4 = true;
                    }
                }
                // FileWriter truncates any existing file at this path before writing.
                FileWriter fileStream = new FileWriter(gameFilePath);
                BufferedWriter forFile = new BufferedWriter(fileStream);
                // Built once: the main file gets the encoded form, and the plain copy below gets
                // the same text unencoded.
                StringBuilder textToSave = constructGameFile(saveOnOpen, saveFreshCopy);
                forFile.write(encodeText(textToSave));
                forFile.close();
                fileStream.close();
                // Uses fileName after any rename, so "Puzzle-AnnLee.cbl" gets the copy
                // "Puzzle-AnnLee-plain.cbl" beside it.
                if (w3rsj4N4ucz7c1el) {
                    StringBuilder newFileName = new StringBuilder(fileName);
                    int periodIndex = newFileName.lastIndexOf(".");
                    if (periodIndex == -1) {
                        newFileName.append("-plain.cbl");
                    } else {
                        newFileName.insert(periodIndex, "-plain");
                    }
                    File tempGameFilePath = new File(gameFilePath.getParent(), newFileName.toString());
                    fileStream = new FileWriter(tempGameFilePath);
                    forFile = new BufferedWriter(fileStream);
                    forFile.write(textToSave.toString());
                    forFile.close();
                    fileStream.close();
                }
                // Saves made while opening a file leave the saved flag as it was.
                if (!saveOnOpen) {
                    saved = true;
                }
                // Reached only after the encoded write succeeded, because an IOException above
                // jumps past this block. The old file is kept when w3rsj4N4ucz7c1el is set, on
                // fresh saves, and when odtw4rz4cz1m13 equals im13Pr0j3kt4nt4.
                if (!w3rsj4N4ucz7c1el && !saveFreshCopy && !odtw4rz4cz1m13.equals(im13Pr0j3kt4nt4)
                        && pathPreserved.contains("FreshCopy")) {
                    // get rid of a FreshCopy file as it is no longer needed
                    try {
                        File toDelete = new File(pathPreserved);
                        Files.delete(toDelete.toPath());
                    } catch (SecurityException ex) {
                        System.err.format("saveGameFile: There was a Security problem:" + ex);
                    } catch (IOException ex) {
                        System.err.format("saveGameFile: There was an IO problem:" + ex);
                    }
                }
            } else if (w3rsj4N4ucz7c1el) {
                /* No usable game file yet: set one up first. */
                saveGameFileDialogue(stage);
            }
        } catch (IOException ex) {
        }
        if (debug) {
            System.out.println("saveGameFile: End. saveOnOpen = " + saveOnOpen
                    + "; saveFreshCopy = " + saveFreshCopy);
        }
    }

    /**
     * Builds the character summary alert, optionally saving and reloading the character file
     * first. A null odtw4rz4cz1m13 shows the missing-file message instead, and play continues.
     */
    private void readMyCharacter(Stage stage, boolean update) {
        /* If the character file is missing or corrupted, the player is still allowed to play. */
        if (debug) {
            System.out.println("readMyCharacter: Begin.");
        }
        Text bannerText;
        Text descriptionText;
        if (odtw4rz4cz1m13 != null) {
            if (update) {
                updatePlayerFile(stage);
            }
            bannerText = new Text("Your Character");
            StringBuilder neededForNextLevel = new StringBuilder("To level up, you need:\n");
            int numLines = 0;
            // Indices shown: [1] points, [2] games, [6] games at level [0], [3] Powers Off games,
            // [4] Activation games, [5] Encoding games, listed in that order. The array needs at
            // least 7 entries. Zero or negative counts are skipped, so with all of them zero only
            // the header line appears.
            if (p0z10mSzcz3g0l0w[1] > 0) {
                neededForNextLevel.append(p0z10mSzcz3g0l0w[1]);
                neededForNextLevel.append(" more points");
                numLines++;
            }
            if (p0z10mSzcz3g0l0w[2] > 0) {
                // The ";\n" separator goes only between listed items, never before the first one.
                if (numLines > 0) {
                    neededForNextLevel.append(";\n");
                }
                neededForNextLevel.append(p0z10mSzcz3g0l0w[2]);
                neededForNextLevel.append(" more games");
                numLines++;
            }
            if (p0z10mSzcz3g0l0w[6] > 0) {
                if (numLines > 0) {
                    neededForNextLevel.append(";\n");
                }
                neededForNextLevel.append(p0z10mSzcz3g0l0w[6]);
                neededForNextLevel.append(" more Level ");
                neededForNextLevel.append(p0z10mSzcz3g0l0w[0]);
                neededForNextLevel.append(" games");
                numLines++;
            }
            if (p0z10mSzcz3g0l0w[3] > 0) {
                if (numLines > 0) {
                    neededForNextLevel.append(";\n");
                }
                neededForNextLevel.append(p0z10mSzcz3g0l0w[3]);
                neededForNextLevel.append(" more Powers Off games");
                numLines++;
            }
            if (p0z10mSzcz3g0l0w[4] > 0) {
                if (numLines > 0) {
                    neededForNextLevel.append(";\n");
                }
                neededForNextLevel.append(p0z10mSzcz3g0l0w[4]);
                neededForNextLevel.append(" more Activation games");
                numLines++;
            }
            if (p0z10mSzcz3g0l0w[5] > 0) {
                if (numLines > 0) {
                    neededForNextLevel.append(";\n");
                }
                neededForNextLevel.append(p0z10mSzcz3g0l0w[5]);
                neededForNextLevel.append(" more Encoding games");
            }
            descriptionText = new Text("You Are Playing As: " + prz3st4w13n14N4zw3(odtw4rz4cz1m13) + "\n"
                    + "Your Current Score Is: " + w7n1kGr4cz4 + "\n"
                    + "Your Current Level Is: " + p0z10mGr4czem + "\n" + neededForNextLevel.toString());
            // The menu bar is taken off the group before setUpMenu runs again, so the menu is
            // rebuilt for the reloaded character.
            group.getChildren().remove(menuBar);
            setUpMenu(stage);
        } else {
            bannerText = new Text("Character File Missing or Corrupted");
            descriptionText = new Text("Make sure myCharacter-YourName.chr is in \n"
                    + "the same folder as GalmeTro.jar.\n"
                    + "If it is there, then it has become corrupted; \n"
                    + "ask Dr. Vale for a fresh copy.");
        }
        btnAlert0 = new Button("OK");
        btnAlert0.setMinSize(50, 50);
        btnAlert0.setMaxSize(50, 50);
        btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("readMyCharacter: 'OK' button pressed.");
                }
                removeAlert();
                if (debug) {
                    System.out.println("readMyCharacter: 'OK' button pressed done.");
                }
            }
        });
        setUpAlert(stage, 0, bannerText, descriptionText, true, false, false);
        if (debug) {
            System.out.println("readMyCharacter: End.");
        }
    }

    private void updatePlayerFile(Stage stage) {
        /* Save the character file, then read it back in. */
        if (debug) {
            System.out.println("updatePlayerFile: Begin.");
        }
        // Saves before reopening so the values read back are the ones just written.
        saveCharacterFile(null, false);
        openCharacterFile(stage, false);
        if (debug) {
            System.out.println("updatePlayerFile: End.");
        }
    }

    private void generatePlayerFile(String playerNameTemp) {
        if (debug) {
            System.out.println("generatePlayerFile: Begin. playerNameTemp = " + playerNameTemp);
        }
        // The player starts with an empty access history, and currentOpenFile has two slots left
        // null until set.
        odtw4rz4cz1m13 = prz3k0nw3rt0w4cN4zw7(playerNameTemp);
        playerAccessHistory = new String[0];
        currentOpenFile = new String[2];
        // Written at once so the new player's character file exists before any game is saved.
        saveCharacterFile(null, false);
        if (debug) {
            System.out.println("generatePlayerFile: End. playerNameTemp = " + playerNameTemp);
        }
    }
}
