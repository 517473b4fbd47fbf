package galmetro;
import java.io.File;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Text;
import javafx.stage.Stage;

/**
 * JavaFX application for the card-and-piece logic game. The menu bar is built here, and each menu
 * item switches the game into a file, display, power or character action.
 */
public class GalmeTro extends Application {

	//Initial instance variable declarations for classes used in multiple methods
	private Button btnAlert0, btnAlert1, btnAlert2, btnNewCard;
	private Group group;
	private Scene scene;
	private ScrollBar scrollV = new ScrollBar();

	private Polyline checkXLeft0, checkXLeft1,
					 checkXLeft2, checkXLeft3,
					 checkXRight0, checkXRight1,
					 checkXRight2, checkXRight3,
					 arrowLine0, arrowHead0, arrowLine1,
					 arrowHead1, arrowLine2, arrowHead2;

	private Piece [] pieces;
	private MenuBar menuBar = new MenuBar();

	//Initial instance variable declarations for primitive data types and Strings
	private boolean backgroundsOn, eyesOn, powersEnabled, powerInUse, saved;
	private boolean debug = false, letterMode = false, teacherMode = false;
	/**
	 * mode holds the zoom setting (0 to 2). focus is indexed at least at 1 and 2 when a power
	 * needs more than one selected piece.
	 */
	private int mode, powerLevel, cards[], focus[];
	private String power;
  
  private File gameFilePath;

	/**
	 * Rebuilds the whole menu bar from the current state. It runs more than once, so every menu is
	 * created fresh on each call. It needs scene, group, cards, pieces and focus already set,
	 * because labels and handlers read them directly.
	 */
	private void setUpMenu(Stage stage) {
		if(debug) System.out.println("setUpMenu: Begin.");
		if(scrollV.getWidth() == 20) {
			// Both min and max width are bound, so the bar is held at exactly the scene width less
			// 15. It keeps tracking that width as the window resizes.
			menuBar.minWidthProperty().bind(scene.widthProperty().subtract(15));
			menuBar.maxWidthProperty().bind(scene.widthProperty().subtract(15));
		} else {
			menuBar.minWidthProperty().bind(scene.widthProperty().subtract(15));
			menuBar.maxWidthProperty().bind(scene.widthProperty().subtract(15));
		}
		// The same MenuBar field is reused across rebuilds and menus are added again near the end.
		// Without this clear, each call would stack a second copy of every menu.
		menuBar.getMenus().clear();
		final Menu menuFile = new Menu("File");
		MenuItem open = new MenuItem("Open...");
		open.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: File Open selected");
				// The second argument picks the action. 0 is used for Open, 1 for binary-to-plain
				// conversion and 2 for plain-to-binary, matching the three menu labels.
				openFileDialogue(stage,0);
				if(debug) System.out.println("setUpMenu: File Open selected done");
			}
		});

		MenuItem convertBinaryToPlain = new MenuItem("Convert File (Binary to Plain Text)...");
		convertBinaryToPlain.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Convert Binary to Plain selected");
				openFileDialogue(stage,1);
				if(debug) System.out.println("setUpMenu: Convert Binary to Plain selected done");
			}
		});

		MenuItem convertPlainToBinary = new MenuItem("Convert File (Plain Text to Binary)...");
		convertPlainToBinary.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Convert Plain to Binary selected");
				openFileDialogue(stage,2);
				if(debug) System.out.println("setUpMenu: Convert Plain to Binary selected done");
			}
		});

		MenuItem save = new MenuItem("Save");
		save.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: File Save selected");
        // In teacher mode, Save opens the save dialog when there is no current path or the path
        // does not end in ".cbl". Every other case goes straight to quickSave.
        if(teacherMode && (gameFilePath == null || !gameFilePath.getName().endsWith(".cbl"))) {
          saveGameFileDialogue(stage);
        } else {
          quickSave(stage, false);
        }
				if(debug) System.out.println("setUpMenu: File Save selected");
			}
		});  

		MenuItem saveAs = new MenuItem("Save as...");
		saveAs.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: File Save As selected");
				saveGameFileDialogue(stage);
				if(debug) System.out.println("setUpMenu: File Save As selected done");
			}
		});

		MenuItem convertFiles = new MenuItem("Convert Old Game Files...");
		convertFiles.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Convert Old Game Files selected");
				// Variables are reset and the new-card button is rebuilt before conversion starts,
				// so the conversion does not begin from the game that was on screen.
				initializeVariables();
				setUpNewCardButton(stage);
				convertGameFiles(stage);
				if(debug) System.out.println("setUpMenu: Convert Old Game Files selected done.");
			}
		});

		MenuItem previousGame = new MenuItem("Previous Game");
		previousGame.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Next Game selected");
				openNextGameFile(stage, true);
				if(debug) System.out.println("setUpMenu: Next Game selected done");
			}
		});

		MenuItem nextGame = new MenuItem("Next Game");
		nextGame.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Next Game selected");
				openNextGameFile(stage, false);
				if(debug) System.out.println("setUpMenu: Next Game selected done");
			}
		});

		MenuItem returnToList = new MenuItem();
		// cards.length is checked first so that cards[0] is only read when the array is non-empty.
		// The type of the first card's piece picks between the "Return to" and the "Refresh"
		// wording.
		if(cards.length != 0 && pieces[cards[0]].getType() == 0)
			returnToList.setText("Return to Full Games List");
		else returnToList.setText("Refresh Games List (All Games)");
		returnToList.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Return to Game List selected");
				// 1 is used for the full games list and 2 for the unsolved list (see the handler
				// below). Both pass false as the last argument.
				handleClose(stage,1,false);
				if(debug) System.out.println("setUpMenu: Return to Game List selected done");
			}
		});

		MenuItem returnToUnsolvedList = new MenuItem();
		if(cards.length != 0 && pieces[cards[0]].getType() == 0)
			returnToUnsolvedList.setText("Return to Unsolved Games List");
		else returnToUnsolvedList.setText("Refresh Games List (Unsolved Only)");
		returnToUnsolvedList.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Return to Game List selected");
				handleClose(stage,2,false);
				if(debug) System.out.println("setUpMenu: Return to Game List selected done");
			}
		});

		MenuItem generateNewGame = new MenuItem("Generate New Game...");
		generateNewGame.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Generate New Game selected");
				setUpGenerateGameBox(stage);
				if(debug) System.out.println("setUpMenu: Generate New Game selected done.");
			}
		});

		MenuItem openSandbox = new MenuItem("Open Sandbox");
		openSandbox.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Open Sandbox selected");
				// The unsaved-changes prompt appears only when the game is unsaved, at least one
				// piece exists, the first piece is non-null, and its type is not 26. The checks
				// are ordered so pieces[0] is never read on an empty array and getType is never
				// called on null.
				if(!saved && pieces.length != 0 && pieces[0] != null && pieces[0].getType() != 26) {				
					btnAlert0 = new Button("Save");
					btnAlert0.setMinSize(70, 50);
					btnAlert0.setMaxSize(70, 50);
					btnAlert0.setOnAction(new EventHandler<ActionEvent>() {
						public void handle(ActionEvent event) {
							if(debug) System.out.println("setUpMenu: Save button pressed");
							removeAlert();
							saveGameFile(stage,false,false);
							if(debug) System.out.println("setUpMenu: Save button pressed done.");
						}
					});

					btnAlert1 = new Button("Cancel");
					btnAlert1.setMinSize(70, 50);
					btnAlert1.setMaxSize(70, 50);
					btnAlert1.setOnAction(new EventHandler<ActionEvent>() {
						public void handle(ActionEvent event) {
							if(debug) System.out.println("setUpMenu: Cancel button pressed");
							removeAlert();
							if(debug) System.out.println("setUpMenu: Cancel button pressed done.");
						}
					});

					btnAlert2 = new Button("No Save");
					btnAlert2.setMinSize(70, 50);
					btnAlert2.setMaxSize(70, 50);
					btnAlert2.setOnAction(new EventHandler<ActionEvent>() {
						public void handle(ActionEvent event) {
							if(debug) System.out.println("setUpMenu: No Save button pressed");
							removeAlert();
							openSandbox(stage);
							if(debug) System.out.println("setUpMenu: No Save button pressed done.");
						}
					});
					setUpAlert(stage,1,new Text("On to More Games!"),new Text("Save Changes?"),true,true,true);
				}
				openSandbox(stage);
				if(debug) System.out.println("setUpMenu: Open Sandbox selected done.");
			}
		});

		MenuItem generateNewPlayerFile = new MenuItem("Generate New Character File(s)...");
		generateNewPlayerFile.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Generate New Player File selected");
				setUpGeneratePlayerFileBox(stage);
				if(debug) System.out.println("setUpMenu: Generate New Player File selected done.");
			}
		});

		MenuItem gradeMatch = new MenuItem("Calculate Match Scores...");
		gradeMatch.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Calculate Match Scores selected");
				analyzeMatchFiles(stage, 3);
				if(debug) System.out.println("setUpMenu: Calculate Match Scores selected done.");
			}
		});

		MenuItem gradeGames = new MenuItem("Calculate Student Levels...");
		gradeGames.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Calculate Student Levels selected");
				analyzeMatchFiles(stage, 8);
				if(debug) System.out.println("setUpMenu: Calculate Student Levels selected done.");
			}
		});

		MenuItem readLevels = new MenuItem("Read Student Levels...");
		readLevels.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Calculate Match Scores selected");
				gatherCharacterFiles(stage);
				if(debug) System.out.println("setUpMenu: Calculate Match Scores selected done.");
			}
		});
		
		Menu menuPlayers = new Menu("Players");
		
		// Teachers get the Players menu plus opening, saving and conversion items. Previous/Next
		// Game are offered only when the first card's piece has type 0, for both teachers and
		// students. Students whose first piece is not type 0 see only the two list items.
		if(teacherMode) {
			menuPlayers.getItems().addAll(generateNewPlayerFile, gradeMatch, gradeGames, readLevels);
			if(cards.length != 0 && pieces[cards[0]].getType() == 0) menuFile.getItems().addAll(open, openSandbox, save, saveAs, convertBinaryToPlain, convertPlainToBinary, previousGame, nextGame, returnToList, returnToUnsolvedList);		
			else menuFile.getItems().addAll(open, openSandbox, save, saveAs, convertBinaryToPlain, convertPlainToBinary, returnToList, returnToUnsolvedList);
		}
		else if(cards.length != 0 && pieces[cards[0]].getType() == 0) menuFile.getItems().addAll(save, previousGame, nextGame, returnToList, returnToUnsolvedList);
		else menuFile.getItems().addAll(returnToList, returnToUnsolvedList);
		
		// Opening this menu clears the arrows, check marks and any alert left on the board. The
		// Options, Powers, Character and Debug menus repeat the same step, so none of them opens
		// over stale markers.
		menuFile.setOnShowing(new EventHandler<Event>() {
			 public void handle(Event e) {
				group.getChildren().removeAll(arrowLine0,arrowHead0,arrowLine1,arrowHead1,arrowLine2,arrowHead2,
											  checkXLeft0,checkXRight0,checkXLeft1,checkXRight1,checkXLeft2,
											  checkXRight2,checkXLeft3,checkXRight3);
				removeAlert();
			}
		});

		Menu menuOptions = new Menu("Options");

		final ToggleGroup zoomMenuOptions = new ToggleGroup();
		final RadioMenuItem normal = new RadioMenuItem("(!(Manual Zooming) && !(Manual Repositioning))");
		normal.setToggleGroup(zoomMenuOptions);
		final RadioMenuItem freer = new RadioMenuItem("((Manual Zooming) && !(Manual Repositioning))");
		freer.setToggleGroup(zoomMenuOptions);
		// The radio item is selected before the listener below is attached, so the listener does
		// not fire for it. mode is set by hand here so that it matches the default item, and each
		// rebuild resets it to 1.
		freer.setSelected(true);
		mode = 1;
		final RadioMenuItem freest = new RadioMenuItem("((Manual Zooming) && (Manual Repositioning))");
		freest.setToggleGroup(zoomMenuOptions);
		// Maps the zoom choice to mode: 0 for no manual zoom or repositioning, 1 for manual zoom
		// only, 2 for both.
		zoomMenuOptions.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
			public void changed(ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle) {
				if(debug) System.out.println("setUpMenu: Zoom menu toggle changed.");
				if(normal.isSelected()) {
					mode = 0;
					if(debug) System.out.println("setUpMenu: mode changed to " + mode);
				} else if(freer.isSelected()) {
					mode = 1;
					if(debug) System.out.println("setUpMenu: mode changed to " + mode);
				} else if(freest.isSelected()) {
					mode = 2;
					if(debug) System.out.println("setUpMenu: mode changed to " + mode);
				}
				if(debug) System.out.println("setUpMenu: Zoom menu toggle changed done.");
			}
		});

		// Goal size uses per-item actions rather than a toggle listener. minimizeGoal and
		// restoreGoal therefore run only when the user clicks an item.
		final ToggleGroup goalSizeOptions = new ToggleGroup();
		final RadioMenuItem minimize = new RadioMenuItem("Minimize Goal Box Size");
		minimize.setToggleGroup(goalSizeOptions);
		minimize.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Minimize Goal selected.");
				minimizeGoal();	
				if(debug) System.out.println("setUpMenu: Minimize Goal selected done.");
			}
		});

		final RadioMenuItem restore = new RadioMenuItem("Original Goal Box Size");
		restore.setToggleGroup(goalSizeOptions);
		// setOnAction fires only on a user click, not on setSelected. Marking this item as the
		// default therefore does not call restoreGoal.
		restore.setSelected(true);
		restore.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Restore Goal selected.");
				restoreGoal();
				if(debug) System.out.println("setUpMenu: Restore Goal selected.");
			}
		});

		final ToggleGroup eyesMenuOptions = new ToggleGroup();
		final RadioMenuItem colorsEyes3D = new RadioMenuItem("(((Colors On) && (Chambergon Eyes)) && 3D)");
		colorsEyes3D.setToggleGroup(eyesMenuOptions);
		// This selection also happens before its listener is attached, so only eyesOn is set
		// directly. Nothing here calls setColorsAndEyes for the default item.
		colorsEyes3D.setSelected(true);
		eyesOn = true;
		final RadioMenuItem colorsNoEyes3D = new RadioMenuItem("(((Colors On) && !(Chambergon Eyes)) && 3D)");
		colorsNoEyes3D.setToggleGroup(eyesMenuOptions);
		final RadioMenuItem noColorsNoEyes3D = new RadioMenuItem("((!(Colors On) && !(Chambergon Eyes)) && 3D)");
		noColorsNoEyes3D.setToggleGroup(eyesMenuOptions);
		final RadioMenuItem noColorsNoEyesNo3D = new RadioMenuItem("((!(Colors On) && !(Chambergon Eyes)) && !3D)");
		noColorsNoEyesNo3D.setToggleGroup(eyesMenuOptions);
		// Each display choice sets backgroundsOn and letterMode and then calls setColorsAndEyes.
		// The first two choices keep letterMode off and differ only in the eyes flag. The last two
		// both pass false, false and differ only in backgroundsOn.
		eyesMenuOptions.selectedToggleProperty().addListener(new ChangeListener<Toggle>() {
			public void changed(ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle) {
				if(debug) System.out.println("setUpMenu: Eye Menu Options toggle changed.");
				if(colorsEyes3D.isSelected()) {
					backgroundsOn = true;
					letterMode = false;
					setColorsAndEyes(true,true);
				} else if(colorsNoEyes3D.isSelected()) {
					backgroundsOn = true;
					letterMode = false;
					setColorsAndEyes(true,false);
				} else if(noColorsNoEyes3D.isSelected()) {
					backgroundsOn = true;
					letterMode = true;
					setColorsAndEyes(false,false);
				} else if(noColorsNoEyesNo3D.isSelected()) {
					backgroundsOn = false;
					letterMode = true;
					setColorsAndEyes(false,false);
				}
				if(debug) System.out.println("setUpMenu: Eye Menu Options toggle changed done.");
			}
		});

		menuOptions.getItems().addAll(normal,freer,freest,new SeparatorMenuItem(),minimize,restore,
									  new SeparatorMenuItem(),colorsEyes3D,colorsNoEyes3D,
									  noColorsNoEyes3D,noColorsNoEyesNo3D);
		menuOptions.setOnShowing(new EventHandler<Event>() {
			 public void handle(Event e) {
				group.getChildren().removeAll(arrowLine0,arrowHead0,arrowLine1,arrowHead1,arrowLine2,arrowHead2,
											  checkXLeft0,checkXRight0,checkXLeft1,checkXRight1,checkXLeft2,
											  checkXRight2,checkXLeft3,checkXRight3);
				removeAlert();
			}
		});

		//definition of Powers menu
		final Menu menuPowers = new Menu("Powers");

		// Most power items follow one pattern: clear the current focus, show the hand cursor, show
		// the instruction alert, then record the power name and set powerInUse. The board's
		// selection handling reads power and powerInUse afterwards to apply the chosen rule.
		MenuItem association = new MenuItem("Association (\"Bacterium Chamber-Swap Chomp\")");
		association.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Association power selected.");
				removeFocus();
				// The hand cursor shows that the next click on the board selects a piece for this
				// power.
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Parcel or Paragon whose content you want to re-associate.");
				power = "association";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Association power selected done.");
			}
		});

		MenuItem biconditionalIntro = new MenuItem("Biconditional Introduction (\"Star Construction\")");
		biconditionalIntro.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: BI power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Package you want to turn into a Pulsar.");
				power = "biconditionalEquivalence";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: BI power selected done.");
			}
		});

		MenuItem biconditionalEquiv = new MenuItem("Biconditional Equivalence (\"Supernova or Star Construction\")");
		biconditionalEquiv.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: BE power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Pulsar you want to supernova into a Parcel/Paragon,\n" +
						"or the Parcel/Paragon you want to collapse into a Pulsar.");
				power = "biconditionalEquivalence";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: BE power selected done.");
			}
		});

		MenuItem commutation = new MenuItem("Commutation (\"Rearrange\")");
		commutation.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Comm power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Parcel or Paragon whose content you want to rearrange.");
				power = "commutation";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Comm power selected done.");
			}
		});

		MenuItem conjunctionIntro = new MenuItem("Conjunction Introduction (\"Pack It Up\")");
		conjunctionIntro.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: CI power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				// The two extra focus slots are cleared before a two-piece selection starts. They
				// get different negative values, -1 and -2, so they differ from each other while
				// nothing is chosen.
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the two Cards whose contents you want to package up.");
				power = "conjunctionIntroduction";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: CI power selected done.");
			}
		});

		MenuItem conjunctionElim = new MenuItem("Conjunction Elimination (\"Unpack It\")");
		conjunctionElim.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: CE power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Parcel whose contents you want to unpack.");
				power = "conjunctionElimination";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: CE power selected done.");
			}
		});

		MenuItem constructiveDilemma = new MenuItem("Constructive Dilemma (\"Pyramids-Paragon Crash\")");
		constructiveDilemma.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: CD power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				// Unlike most two-piece powers, this one sets both slots to -1. Disjunction
				// introduction does the same.
				focus[2] = -1;
				setUpPowerAlert(stage,"Select the two Pyramids and one Paragon you want to use.");
				power = "constructiveDilemma";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: CD power selected done.");
			}
		});

		MenuItem contraPosition = new MenuItem("Contraposition (\"Pyramid Flip\")");
		contraPosition.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Contra power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Pyramid whose contents you want to flip.");
				power = "contraposition";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Contra power selected done.");
			}
		});

		MenuItem deMorgan = new MenuItem("De Morgan's Theorem (\"Battering Ram\")");
		deMorgan.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: DM power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Parcel or Paragon you want to morph.");
				power = "deMorgan";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: DM power selected done.");
			}
		});

		MenuItem disjunctionIntro = new MenuItem("Disjunction Introduction (\"Magic Paragon\")");
		disjunctionIntro.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: DI power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -1;
				setUpPowerAlert(stage,"Select the Card to which you want to add a Paragon.");
				power = "disjunctionIntroduction";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: DI power selected done.");
			}
		});

		MenuItem disjunctionElim = new MenuItem("Disjunction Elimination (\"Pi\u00f1ata Whack\")");
		disjunctionElim.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: DE power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Paragon you want to crack open, and the piece you want to use to do it.");
				power = "disjunctionElimination";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: DE power selected done.");
			}
		});

		MenuItem distribution = new MenuItem("Distribution (\"Meiosis and Morph\")");
		distribution.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Dist power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Piece you want to distribute.");
				power = "distribution";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Dist power selected done.");
			}
		});

		MenuItem doubleNegation = new MenuItem("Double Negation (\"Two Clubs!\")");
		doubleNegation.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: DN power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Piece whose Clubs you want to change.");
				power = "doubleNegation";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: DN power selected done.");
			}
		});

		MenuItem exportation = new MenuItem("Exportation (\"Christmas Tree Star\")");
		exportation.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Exp power selected.");
				// Here the alert is shown before removeFocus runs, the reverse of the other power
				// items.
				setUpPowerAlert(stage,"Select the Pyramid you want to export.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				power = "exportation";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Exp power selected done.");
			}
		});

		MenuItem hypotheticalSyllogism = new MenuItem("Hypothetical Syllogism (\"Pyramid Stomp\")");
		hypotheticalSyllogism.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: HS power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Pyramids you want to combine.");
				power = "hypotheticalSyllogism";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: HS power selected done.");
			}
		});

		MenuItem implication = new MenuItem("Implication (\"Paragon-Pyramid Transform\")");
		implication.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Impl power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Pyramid or Paragon to morph.");
				power = "implication";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Impl power selected done.");
			}
		});

		MenuItem modusPonens = new MenuItem("Modus Ponens (\"Vending Machine\")");
		modusPonens.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: MP power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Pyramid and the piece that matches its attic.");
				power = "modusPonens";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: MP power selected done.");
			}
		});

		MenuItem modusTollens = new MenuItem("Modus Tollens (\"Wrecking Ball\")");
		modusTollens.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: MT power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Pyramid and the piece to crush its basement.");
				power = "modusTollens";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: MT power selected done.");
			}
		});

		MenuItem tautology = new MenuItem("Tautology (\"Seeing Double\")");
		tautology.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Taut power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the piece you want to double.");
				power = "tautology";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: Taut power selected done.");
			}
		});

		MenuItem assumption = new MenuItem("Assumption (\"Abracadabra!\")");
		assumption.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: 'A' power selected.");
				removeFocus();
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Fill the Card!");
				// This power does not enter selection mode: power and powerInUse are not set, and
				// no hand cursor is shown. It asks handleInferenceRulePower directly with -1 for
				// every piece. Element 3 of the result is used as an index into cards, so the
				// returned array must have at least four entries.
				int [] cardsToUse = handleInferenceRulePower(-1,-1,-1,"Assumption",stage);
				fillInFeeder(cards[cardsToUse[3]],1,stage);
				if(debug) System.out.println("setUpMenu: 'A' power selected done.");
			}
		});

		MenuItem conditionalProof = new MenuItem("Conditional Proof (\"Pyramid Builder\")");
		conditionalProof.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: CP power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Assumed piece and the produced piece you want to make into a Pyramid.");
				power = "conditionalProof";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: CP power selected done.");
			}
		});

		MenuItem indirectProof = new MenuItem("Indirect Proof (\"Pandora's Box Collapse\")");
		indirectProof.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: IP power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				focus[1] = -1;
				focus[2] = -2;
				setUpPowerAlert(stage,"Select the Pyramid with the chaotic basement.");
				power = "indirectProof";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: IP power selected done.");
			}
		});

		MenuItem quantifierNegation = new MenuItem("Quantifier Negation (\"Bowl-Dome Flip\")");
		quantifierNegation.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: QN power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Bowl/Dome you want to flip.");
				power = "quantifierNegation";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: QN power selected done.");
			}
		});

		MenuItem universalIntro = new MenuItem("Universal Introduction (\"Build a Dome\")");
		universalIntro.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: UI power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Card whose contents you want to put in a Dome.");
				power = "universalIntroduction";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: UI power selected done.");
			}
		});

		MenuItem universalElim = new MenuItem("Universal Elimination (\"Leave the Dome\")");
		universalElim.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: UE power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Card whose Dome you want to eliminate.");
				power = "universalElimination";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: UE power selected done.");
			}
		});

		MenuItem existentialIntro = new MenuItem("Existential Introduction (\"Build a Bowl\")");
		existentialIntro.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: EI power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Card whose contents you want to put in a Bowl.");
				power = "existentialIntroduction";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: EI power selected done.");
			}
		});

		MenuItem existentialElim = new MenuItem("Existential Elimination (\"Leave the Bowl\")");
		existentialElim.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: EE power selected.");
				removeFocus();
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Card whose contents you want to remove from a Bowl.");
				power = "existentialElimination";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: EE power selected done.");
			}
		});

		MenuItem identityElim = new MenuItem("Identity Elimination (\"Flip the Coin\")");
		identityElim.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: IE power selected.");
				removeFocus();
				// Only focus[1] is reset for this power; focus[2] is left as it was.
				focus[1] = -1;
				scene.setCursor(Cursor.HAND);
				setUpPowerAlert(stage,"Select the Card with the Coin and the Card whose Lenses you want to flip.");
				power = "identityElimination";
				powerInUse = true;
				if(debug) System.out.println("setUpMenu: IE power selected done.");
			}
		});

		// The Powers menu is filled by setUpPowersMenu using powerLevel. The items are passed by
		// position, so their order must match that method's parameters.
		setUpPowersMenu(powerLevel, menuPowers,
			  association, biconditionalEquiv, commutation, conjunctionIntro, conjunctionElim, constructiveDilemma,
			  contraPosition, deMorgan, disjunctionIntro, disjunctionElim, distribution, doubleNegation,
			  exportation, hypotheticalSyllogism, implication, modusPonens, modusTollens, tautology,
			  assumption, conditionalProof, indirectProof, quantifierNegation, universalIntro, universalElim,
			  existentialIntro, existentialElim, identityElim);
		menuPowers.setOnShowing(new EventHandler<Event>() {
			 public void handle(Event e) {
				group.getChildren().removeAll(arrowLine0,arrowHead0,arrowLine1,arrowHead1,arrowLine2,arrowHead2,
											  checkXLeft0,checkXRight0,checkXLeft1,checkXRight1,checkXLeft2,
											  checkXRight2,checkXLeft3,checkXRight3);
				removeAlert();
			}
		});

		Menu menuCharacter = new Menu("Character");
    
    MenuItem updateCharacter = new MenuItem("Update and Display My Character's Stats");
		updateCharacter.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				readMyCharacter(stage,true);
			}
		});
    
		MenuItem myCharacter = new MenuItem("Just Display My Character's Stats");
		myCharacter.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: My Character selected.");
				readMyCharacter(stage,false);
				if(debug) System.out.println("setUpMenu: My Character selected done.");
			}
		});
    
    MenuItem printMyCharacter = new MenuItem("Print Out My Character's Stats");
		printMyCharacter.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: My Character selected.");
				printOutCharacterFile(stage);
				if(debug) System.out.println("setUpMenu: My Character selected done.");
			}
		});

		menuCharacter.getItems().addAll(updateCharacter,myCharacter,printMyCharacter);
		menuCharacter.setOnShowing(new EventHandler<Event>() {
            public void handle(Event e) {
				group.getChildren().removeAll(arrowLine0,arrowHead0,arrowLine1,arrowHead1,arrowLine2,arrowHead2,
					checkXLeft0,checkXRight0,checkXLeft1,checkXRight1,checkXLeft2,
					checkXRight2,checkXLeft3,checkXRight3);
				removeAlert();
            }
        });

		Menu menuDebug = new Menu("Debug");
		MenuItem startDebug = new MenuItem("Start Debug");
		startDebug.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Start Debug selected.");
				// Each debug item acts only when the flag is in the opposite state, so Start while
				// already debugging and Stop while not debugging do nothing.
				if(!debug) debug(stage,true);
				if(debug) System.out.println("setUpMenu: Start Debug selected done.");
			}
		});

		MenuItem stopDebug = new MenuItem("Stop Debug");
		stopDebug.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				if(debug) System.out.println("setUpMenu: Stop Debug selected.");
				if(debug) debug(stage,false);
				if(debug) System.out.println("setUpMenu: Stop Debug selected done.");
			}
		});

		menuDebug.getItems().addAll(startDebug,stopDebug);
		menuDebug.setOnShowing(new EventHandler<Event>() {
            public void handle(Event e) {
				group.getChildren().removeAll(arrowLine0,arrowHead0,arrowLine1,arrowHead1,arrowLine2,arrowHead2,
											  checkXLeft0,checkXRight0,checkXLeft1,checkXRight1,checkXLeft2,
											  checkXRight2,checkXLeft3,checkXRight3);
				removeAlert();
            }
        });

		// Pressing anywhere on the bar clears the arrows and check marks as well, but unlike the
		// menu showing handlers it leaves any alert in place.
		menuBar.setOnMousePressed(new EventHandler<MouseEvent>() {
			public void handle(MouseEvent event) {
				group.getChildren().removeAll(arrowLine0,arrowHead0,arrowLine1,arrowHead1,arrowLine2,arrowHead2,
											  checkXLeft0,checkXRight0,checkXLeft1,checkXRight1,checkXLeft2,
											  checkXRight2,checkXLeft3,checkXRight3);
			}
		});

		// The menus shown depend on whether btnNewCard is in the group. Without it, only File,
		// Character and Debug appear. With it, Options is added, and Powers too when powersEnabled
		// is true.
		if(!group.getChildren().contains(btnNewCard)) {
			menuBar.getMenus().addAll(menuFile,menuCharacter,menuDebug);	
		} else {
			if(powersEnabled) menuBar.getMenus().addAll(menuFile,menuOptions,menuPowers,menuCharacter,menuDebug);
			else menuBar.getMenus().addAll(menuFile,menuOptions,menuCharacter,menuDebug);
		}
		// Players is always added last, and only in teacher mode.
		if(teacherMode) menuBar.getMenus().add(menuPlayers);
		// The scene root is cast to Group, so this method needs a Group root or the cast throws.
		// The contains check keeps the bar from being added to the root twice on later rebuilds.
		if(!((Group)scene.getRoot()).getChildren().contains(menuBar)) {
			((Group)scene.getRoot()).getChildren().add(menuBar);
		}
		if(debug) System.out.println("setUpMenu: End.");
	}
}
