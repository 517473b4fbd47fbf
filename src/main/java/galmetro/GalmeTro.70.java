package galmetro;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * JavaFX application whose setup panel collects game options into the fields below, which the
 * Generate button hands to generateGame.
 */
public class GalmeTro extends Application {

    private int levelSelected;

    private Group group;

    private boolean powersGameChoice;
    private boolean powersGameEnabled;
    private boolean predicateLogicChoice;

    /**
     * Starts at 2 because setNumGivenCards runs once after the "2 Given Card" button is
     * preselected.
     */
    private int numGivenCards;

    /**
     * 0 = neither, 1 = encode, 2 = decode, always set together with encodeChoice and decodeChoice.
     */
    private int encodeDecodeChoice;

    private boolean encodeChoice;
    private boolean decodeChoice;

    /**
     * Level whose powers are shown, from 0 to 9. It bounds the Select All loops and selects how
     * many boxes the level listener shows.
     */
    private int powersLevel;

    private boolean debug = false;

    /**
     * Builds the setup row and adds it to group. Each choice field is filled once from its
     * preselected button here, because a selection listener only fires on later changes.
     */
    private void setUpGenerateGameBox( Stage stage ) {
        HBox boxGameSetUp = new HBox();
        boxGameSetUp.setStyle("-fx-border-color: black; "
                           +  "-fx-background-color:#F7F7F7" );

        VBox boxLevels = new VBox();
        VBox boxPowers = new VBox();
        VBox boxPowersOnOff = new VBox();
        VBox boxGivenCards = new VBox();
        VBox boxPar = new VBox();
        VBox boxPredicateLogic = new VBox();
        VBox boxEncode = new VBox();

        Button btnGameGenerate = new Button( "Generate" );
        btnGameGenerate.setMinSize( 70, 50 );
        btnGameGenerate.setMaxSize( 70, 50 );

        // Level 10 takes the default-size array and falls through every case, so this returns all
        // 28 names. Name i labels box i, and box i becomes row i of setPowersProbabilities.
        String[] availablePowers = availablePowers( 10 );

        // Must equal the length availablePowers(10) returns. A longer array would index past the
        // names in the loop below.
        CheckBox[] checkBoxesPowers = new CheckBox[23 + 5];

        for ( int i = 0; i < checkBoxesPowers.length; i++ ) {
            CheckBox checkBoxPower = checkBoxesPowers[i] = new CheckBox( availablePowers[i] );
            // Each box cycles through checked, unchecked and indeterminate. setPowersProbabilities
            // reads all three states.
            checkBoxPower.allowIndeterminateProperty().set( true );
            checkBoxPower.setSelected( false );
        }

        CheckBox checkBoxAll = new CheckBox( "Select All" );
        checkBoxAll.allowIndeterminateProperty().set( true );

        // Touches only the boxes the current level shows. Hidden boxes keep their state and are
        // still read on Generate.
        checkBoxAll.setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle( ActionEvent event ) {
                        // Test selection before indeterminate, and indeterminate before "not
                        // selected". An indeterminate box also reports not selected, so it would
                        // otherwise be cleared.
                        if ( checkBoxAll.isSelected() ) {
                            for ( int i = 0; i < numPowersAvailable( powersLevel ); i++ ) {
                                // Clear indeterminate first so the box shows checked rather than
                                // the indeterminate mark.
                                checkBoxesPowers[i].setIndeterminate( false );
                                checkBoxesPowers[i].setSelected( true );
                            }
                        } else if ( checkBoxAll.isIndeterminate() ) {
                            for ( int i = 0; i < numPowersAvailable( powersLevel ); i++ ) {
                                checkBoxesPowers[i].setIndeterminate( true );
                            }
                        } else if ( ! checkBoxAll.isSelected() ) {
                            for ( int i = 0; i < numPowersAvailable( powersLevel ); i++ ) {
                                checkBoxesPowers[i].setIndeterminate( false );
                                checkBoxesPowers[i].setSelected( false );
                            }
                        }
                    } // handle( ActionEvent event )
                } // new EventHandler<ActionEvent> for checkBoxAll
        );

        // Checkbox plus the first four boxes matches the count for level 0, the preselected level.
        boxPowers.getChildren().addAll( checkBoxAll,
                                        checkBoxesPowers[0], checkBoxesPowers[1],
                                        checkBoxesPowers[2], checkBoxesPowers[3] );

        ToggleGroup powersGame = new ToggleGroup();

        RadioButton powersGameTrue = new RadioButton( "Powers On" );
        powersGameTrue.setToggleGroup( powersGame );
        powersGameTrue.setSelected( true );
        RadioButton powersGameFalse = new RadioButton( "Powers Off" );
        powersGameFalse.setToggleGroup( powersGame );

        // Syncs powersGameChoice and powersGameEnabled with the preselected "Powers On".
        setPowersGameOnOff( powersGame, powersGameTrue, powersGameFalse );

        powersGame.selectedToggleProperty().addListener(
                new ChangeListener<Toggle>() {
                    @Override
                    public void changed( ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle ) {
                        setPowersGameOnOff( powersGame, powersGameTrue, powersGameFalse );
                    }
                }
        );

        boxPowersOnOff.getChildren().addAll( powersGameTrue, powersGameFalse );

        ToggleGroup predicateLogicGroup = new ToggleGroup();

        RadioButton predicateLogicFalse = new RadioButton( "Propositional Logic" );
        predicateLogicFalse.setToggleGroup( predicateLogicGroup );
        predicateLogicFalse.setSelected( true );
        RadioButton predicateLogicTrue = new RadioButton( "Predicate Logic" );
        predicateLogicTrue.setToggleGroup( predicateLogicGroup );

        setPredicateLogicOnOff( predicateLogicGroup, predicateLogicFalse, predicateLogicTrue );

        predicateLogicGroup.selectedToggleProperty().addListener(
                new ChangeListener<Toggle>() {
                    @Override
                    public void changed( ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle ) {
                        setPredicateLogicOnOff( predicateLogicGroup, predicateLogicFalse, predicateLogicTrue );
                    }
                }
        );

        boxPredicateLogic.getChildren().addAll( predicateLogicFalse, predicateLogicTrue );

        ToggleGroup   levelGroup = new ToggleGroup();

        RadioButton   level0     = new RadioButton( "Level 0" );
        level0.setToggleGroup( levelGroup );
        level0.setSelected( true );

        RadioButton   level1     = new RadioButton( "Level 1" );
        level1.setToggleGroup( levelGroup );

        RadioButton   level2     = new RadioButton( "Level 2" );
        level2.setToggleGroup( levelGroup );

        RadioButton   level3     = new RadioButton( "Level 3" );
        level3.setToggleGroup( levelGroup );

        RadioButton   level4     = new RadioButton( "Level 4" );
        level4.setToggleGroup( levelGroup );

        RadioButton   level5     = new RadioButton( "Level 5" );
        level5.setToggleGroup( levelGroup );

        RadioButton   level6     = new RadioButton( "Level 6" );
        level6.setToggleGroup( levelGroup );

        RadioButton   level7     = new RadioButton( "Level 7" );
        level7.setToggleGroup( levelGroup );

        RadioButton   level8     = new RadioButton( "Level 8" );
        level8.setToggleGroup( levelGroup );

        RadioButton   level9     = new RadioButton( "Level 9+" );
        level9.setToggleGroup( levelGroup );

        // Matches the preselected Level 0. That selection is made before the listener below is
        // attached, so the listener never sets it.
        powersLevel = 0;

        levelGroup.selectedToggleProperty().addListener(
                new ChangeListener<Toggle>() {
                    //ov is Observed Value; oldToggle is the Toggle that was selected and newToggle is the Toggle now selected.
                    public void changed( ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle ) {
                        // Each branch clears the box and re-adds Select All first, so it stays on
                        // top, then the first N power boxes in index order. N must equal
                        // availablePowers(level).length, for example 5 + 6 = 11 for level 3.
                        // Otherwise Select All and the visible boxes disagree.
                        if ( levelGroup.getSelectedToggle() == level0 ) {
                            powersLevel = 0;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 2 + 2; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level1 ) {
                            powersLevel = 1;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 3 + 3; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level2 ) {
                            powersLevel = 2;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 4 + 4; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level3 ) {
                            powersLevel = 3;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 5 + 6; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level4 ) {
                            powersLevel = 4;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 6 + 8; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level5 ) {
                            powersLevel = 5;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 7 + 10; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level6 ) {
                            powersLevel = 6;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 8 + 12; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level7 ) {
                            powersLevel = 7;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 9 + 13; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level8 ) {
                            powersLevel = 8;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 10 + 15; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        } else if ( levelGroup.getSelectedToggle() == level9 ) {
                            powersLevel = 9;
                            boxPowers.getChildren().clear();
                            boxPowers.getChildren().add( checkBoxAll );
                            for ( int i = 0; i < 11 + 17; i++ ) {
                                boxPowers.getChildren().add( checkBoxesPowers[i] );
                            }
                        }

                        // Runs after powersLevel and the visible boxes have been updated for the
                        // new level.
                        setLevelSelected(
                                levelGroup,
                                level0, level1, level2, level3, level4,
                                level5, level6, level7, level8, level9
                        );
                    } // changed( ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle )
                } // new ChangeListener<Toggle>
        );

        boxLevels.getChildren().addAll( level0, level1, level2, level3, level4, level5, level6, level7, level8, level9 );

        ToggleGroup   numberGivenCards  = new ToggleGroup();

        RadioButton   oneCard           = new RadioButton( "1 Given Card" );
        oneCard.setToggleGroup( numberGivenCards );

        RadioButton   twoCards          = new RadioButton( "2 Given Card" );
        twoCards.setToggleGroup( numberGivenCards );
        twoCards.setSelected( true );

        RadioButton   threeCards        = new RadioButton( "3 Given Cards" );
        threeCards.setToggleGroup( numberGivenCards );

        RadioButton   fourCards         = new RadioButton( "4 Given Cards" );
        fourCards.setToggleGroup( numberGivenCards );

        // Fills numGivenCards from the preselected two-card button. If no button matches, the
        // field keeps its last value.
        setNumGivenCards( numberGivenCards, oneCard, twoCards, threeCards, fourCards );

        numberGivenCards.selectedToggleProperty().addListener(
                new ChangeListener<Toggle>() {
                    //ov is Observed Value; oldToggle is the Toggle that was selected and newToggle is the Toggle now selected.
                    public void changed( ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle ) {

                        setNumGivenCards( numberGivenCards, oneCard, twoCards, threeCards, fourCards );

                    }
                }
        );

        boxGivenCards.getChildren().addAll( oneCard, twoCards, threeCards, fourCards );

        TextField parRequest = new TextField();
        parRequest.setPromptText( "Par?" );

        boxPar.getChildren().add( parRequest );

        ToggleGroup encodeDecode = new ToggleGroup();

        RadioButton neitherEncodeNor = new RadioButton( "Neither" );
        neitherEncodeNor.setToggleGroup( encodeDecode );
        neitherEncodeNor.setSelected( true );
        RadioButton encode = new RadioButton( "Encode" );
        encode.setToggleGroup( encodeDecode );
        RadioButton decode = new RadioButton( "Decode" );
        decode.setToggleGroup( encodeDecode );

        setEncodeDecode( encodeDecode, neitherEncodeNor, encode, decode );

        encodeDecode.selectedToggleProperty().addListener(
                new ChangeListener<Toggle>() {
                    @Override
                    public void changed( ObservableValue<? extends Toggle> ov, Toggle oldToggle, Toggle newToggle ) {
                        setEncodeDecode( encodeDecode, neitherEncodeNor, encode, decode );
                    }
                }
        );

        boxEncode.getChildren().addAll( neitherEncodeNor, encode, decode );

        // The setup row is removed from group before the game is generated.
        btnGameGenerate.setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle( ActionEvent event ) {
                        group.getChildren().remove( boxGameSetUp );
                        try {
                            // parseInt is evaluated before the call. Par text that is not an
                            // integer throws here, and generateGame does not run.
                            generateGame( stage,
                                          levelSelected, setPowersProbabilities( checkBoxesPowers ), powersGameChoice, numGivenCards, predicateLogicChoice, Integer.parseInt( parRequest.getText() ), encodeDecodeChoice );
                        } catch ( NumberFormatException ex ) {
                        }

                    }
                }
        );

        boxGameSetUp.getChildren().addAll( boxLevels, boxPowers, boxPowersOnOff, boxGivenCards, boxPredicateLogic, boxPar, boxEncode, btnGameGenerate );
        group.getChildren().add( boxGameSetUp );
    }

    /**
     * Returns one row per power box: {index, weight}. Indeterminate gives 0, checked 1, unchecked
     * -1; box 2 checked yields {2, 1}. All 28 rows are filled whatever the level, including boxes
     * the level hides.
     */
    private int[][] setPowersProbabilities( CheckBox[] checkBoxesPowers ) {
        int[][] powersProbabilities = new int[23 + 5][2];

        for ( int i = 0; i < powersProbabilities.length; i++ ) {
            // Indeterminate is tested first because an indeterminate box may also report not
            // selected and would be scored -1.
            if ( checkBoxesPowers[i].isIndeterminate() ) {
                powersProbabilities[i][0] = i;
                powersProbabilities[i][1] = 0;
            } else if ( checkBoxesPowers[i].isSelected() ) {
                powersProbabilities[i][0] = i;
                powersProbabilities[i][1] = 1;
            } else if ( ! checkBoxesPowers[i].isSelected() ) {
                powersProbabilities[i][0] = i;
                powersProbabilities[i][1] = -1;
            }
        }

        return powersProbabilities;
    } // setPowersProbabilities( CheckBox[] checkBoxesPowers )

    /**
     * Builds the whole name array just to count it, e.g. level 4 gives 6 + 8 = 14.
     */
    private int numPowersAvailable( int level ) {
        return availablePowers( level ).length;
    }

    /**
     * The two flags always hold the same value. Neither changes if no button is selected.
     */
    private void setPowersGameOnOff( ToggleGroup powersGame, RadioButton powersGameTrue, RadioButton powersGameFalse ) {
        if ( powersGame.getSelectedToggle() == powersGameTrue ) {
            powersGameChoice = true;
            powersGameEnabled = true;
        } else if ( powersGame.getSelectedToggle() == powersGameFalse ) {
            powersGameChoice = false;
            powersGameEnabled = false;
        }
    }

    private void setPredicateLogicOnOff( ToggleGroup predicateLogicGroup, RadioButton predicateLogicFalse, RadioButton predicateLogicTrue ) {
        if ( predicateLogicGroup.getSelectedToggle() == predicateLogicFalse ) {
            predicateLogicChoice = false;
        } else if ( predicateLogicGroup.getSelectedToggle() == predicateLogicTrue ) {
            predicateLogicChoice = true;
        }
    }

    /**
     * All three fields are set together, so the int and the booleans never disagree.
     */
    private void setEncodeDecode( ToggleGroup encodeDecode, RadioButton neitherEncodeNor, RadioButton encode, RadioButton decode ) {
        if ( encodeDecode.getSelectedToggle() == neitherEncodeNor ) {
            encodeDecodeChoice = 0;
            encodeChoice = false;
            decodeChoice = false;
        } else if ( encodeDecode.getSelectedToggle() == encode ) {
            encodeDecodeChoice = 1;
            encodeChoice = true;
            decodeChoice = false;
        } else if ( encodeDecode.getSelectedToggle() == decode ) {
            encodeDecodeChoice = 2;
            encodeChoice = false;
            decodeChoice = true;
        }
    }

    private void setNumGivenCards( ToggleGroup numberGivenCards, RadioButton oneCard, RadioButton twoCards, RadioButton threeCards, RadioButton fourCards ) {
        if ( numberGivenCards.getSelectedToggle() == oneCard ) {
            numGivenCards = 1;
        } else if ( numberGivenCards.getSelectedToggle() == twoCards ) {
            numGivenCards = 2;
        } else if ( numberGivenCards.getSelectedToggle() == threeCards ) {
            numGivenCards = 3;
        } else if ( numberGivenCards.getSelectedToggle() == fourCards ) {
            numGivenCards = 4;
        }
    }

    /**
     * Returns the power names usable at a level. Each level keeps every name of the lower levels
     * at the same index and appends its own.
     */
    private String[] availablePowers( int level ) {

        if ( debug ) System.out.println( "availablePowers: Begin. level = " + level );

        String[] powersAvailable;

        // Sizes grow with level: 4, 6, 8, 11, 14, 17, 20, 22, 25, 28 for levels 0 to 9. Each size
        // must equal the highest index filled for that level plus one. Too small throws on
        // assignment; too large leaves null entries.
        switch ( level ) {
            case 0 :
                powersAvailable = new String[2 + 2];
                break;
            case 1 :
                powersAvailable = new String[3 + 3];
                break;
            case 2 :
                powersAvailable = new String[4 + 4];
                break;
            case 3 :
                powersAvailable = new String[5 + 6];
                break;
            case 4 :
                powersAvailable = new String[6 + 8];
                break;
            case 5 :
                powersAvailable = new String[7 + 10];
                break;
            case 6 :
                powersAvailable = new String[8 + 12];
                break;
            case 7 :
                powersAvailable = new String[9 + 13];
                break;
            case 8 :
                powersAvailable = new String[10 + 15];
                break;
            case 9 :
                powersAvailable = new String[11 + 17];
                break;
            // Levels 10 to 13 land here and get 28 slots, the same as level 9. Any other level
            // also gets 28 slots, but the second switch fills none of them, so all 28 are null.
            default :
                powersAvailable = new String[23 + 5];

        }

        // Each level falls through to add the powers of all lower levels
        switch ( level ) {
            // Levels 10 to 13 add nothing beyond level 9.
            case 13 :
            case 12 :
            case 11 :
            case 10 :
            case 9 :
                powersAvailable[27] = "IE";
                powersAvailable[26] = "EI";
                powersAvailable[25] = "UI";
            case 8 :
                powersAvailable[24] = "EE";
                powersAvailable[23] = "UE";
                powersAvailable[22] = "QN";
            case 7 :
                powersAvailable[21] = "BI";
                powersAvailable[20] = "BE";
            case 6 :
                powersAvailable[19] = "Dist";
                powersAvailable[18] = "Exp";
                powersAvailable[17] = "Assoc";
            case 5 :
                powersAvailable[16] = "CP";
                powersAvailable[15] = "A";
                powersAvailable[14] = "IP";
            case 4 :
                powersAvailable[13] = "Comm";
                powersAvailable[12] = "Contra";
                powersAvailable[11] = "MT";
            case 3 :
                powersAvailable[10] = "CD";
                powersAvailable[9] = "HS";
                powersAvailable[8] = "MP";
            case 2 :
                powersAvailable[7] = "Impl";
                powersAvailable[6] = "DI";
            case 1 :
                powersAvailable[5] = "DE";
                powersAvailable[4] = "DM";
            case 0 :
                powersAvailable[3] = "CE";
                powersAvailable[2] = "CI";
                powersAvailable[1] = "Taut";
                powersAvailable[0] = "DN";
                break;
            // Levels outside 0 to 13 fill nothing.
            default :
        }

        if ( debug ) System.out.println( "availablePowers: End. level = " + level + "; returning: " );

        if ( debug ) for ( int i = 0; i < powersAvailable.length; i++ )
            System.out.println( "availablePowers: powersAvailable[" + i + "] = " + powersAvailable[i] );

        return powersAvailable;
    } // availablePowers( int level )


    /**
     * Must name the same powers per level as availablePowers, which builds its list independently.
     * A name added to one and not the other leaves the box list and this check disagreeing.
     */
    private boolean powerAvailable( int level, String power ) {

        if ( debug ) System.out.println( "powerAvailable: Begin. level = " + level + "; power = " + power );

        boolean available = false;

        // Falls through from the given level down to 0, so a level accepts every lower level's
        // names. For example, "MP" is accepted at levels 3 to 13 and rejected at 0 to 2. Levels
        // outside 0 to 13 always return false.
        switch ( level ) {
            case 13 :
            case 12 :
            case 11 :
            case 10 :
            case 9 :
                // power must not be null for levels 0 to 13, since equals is called on it. The
                // lookup is case-sensitive.
                if ( power.equals( "IE" ) || power.equals( "EI" ) || power.equals( "UI" ) ) available = true;
            case 8 :
                if ( power.equals( "EE" ) || power.equals( "UE" ) || power.equals( "QN" ) ) available = true;
            case 7 :
                if ( power.equals( "BI" ) || power.equals( "BE" ) ) available = true;
            case 6 :
                if ( power.equals( "Dist" ) || power.equals( "Exp" ) || power.equals( "Assoc" ) ) available = true;
            case 5 :
                if ( power.equals( "CP" ) || power.equals( "A" ) || power.equals( "IP" ) ) available = true;
            case 4 :
                if ( power.equals( "Comm" ) || power.equals( "Contra" ) || power.equals( "MT" ) ) available = true;
            case 3 :
                if ( power.equals( "CD" ) || power.equals( "HS" ) || power.equals( "MP" ) ) available = true;
            case 2 :
                if ( power.equals( "Impl" ) || power.equals( "DI" ) ) available = true;
            case 1 :
                if ( power.equals( "DE" ) || power.equals( "DM" ) ) available = true;
            case 0 :
                if ( power.equals( "CE" ) || power.equals( "CI" ) || power.equals( "Taut" ) || power.equals( "DN" ) ) available = true;
                break;
            default :
        }

        // The message says "Begin" although it is printed on return.
        if ( debug ) System.out.println( "powerAvailable: Begin. level = " + level + "; power = " + power + " returning available = " + available );

        return available;

    } // powerAvailable( int level, String power )

}
