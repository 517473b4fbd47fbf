package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * JavaFX application that checks and applies rules to pieces kept in one array. The rule methods
 * take indices into pieces and use -1 for "no piece", so every index is checked against -1 before
 * it is dereferenced.
 */
public class GalmeTro extends Application {
    
    private boolean debug = false; // used to signal whether or not debug output should be printed
    private boolean ruleMatched; // set by the rule checks
    private Color crimsonTransparent; // arrow color
    private Font buttonFont; // font to use for buttons
    private Group group;
    private int lastCopiedPiece; // most recently copied piece
    private int numRuleMatches; // count of rule matches
    /**
     * Pieces refer to each other by index into this array (content and container IDs), so an index
     * must stay valid for as long as another piece points to it.
     */
    private Piece[] pieces; // all pieces, by index
    private Polyline arrowHead0; // arrowhead
    private Polyline arrowLine0; // arrow line
    /**
     * Its value is negated and bound to the translateY of overlays, so they scroll with the board.
     */
    private ScrollBar scrollV = new ScrollBar();
    
    /**
     * used to check for constructive dilemma
     */
    private boolean constructiveDilemma(int left, int middle, int right, int current) {
        if (debug) {
            System.out.println("constructiveDilemma: Begin. left =  " + left + "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("constructiveDilemma: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("constructiveDilemma: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("constructiveDilemma: left is a " + pieces[current].getType() + "; deleted = " + pieces[current].getDeleted());
            }
        }
        // Every piece involved, including current, must have zero clubs; a single club on any of
        // them makes the method return false.
        if (left != -1 && middle != -1 && right != -1 && current != -1 && pieces[current].getType() == 3 && 
                pieces[left].getNumClubs() == 0 && pieces[middle].getNumClubs() == 0 && 
                        pieces[right].getNumClubs() == 0 && pieces[current].getNumClubs() == 0) {
            // Type 3 premise on the left. The first two checks pair its content1 with middle; the
            // last two pair it with right. Each pair then tries current in both orders.
            if (pieces[left].getType() == 3 && pieces[middle].getType() == 4 && pieces[right].getType() == 4) {
                if (identical(pieces[left].getContent1ID(),pieces[middle].getContent1ID()) && 
                        identical(pieces[left].getContent2ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent1ID(),pieces[middle].getContent2ID()) && 
                                       identical(pieces[current].getContent2ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 0. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                    
                if (identical(pieces[left].getContent1ID(),pieces[middle].getContent1ID()) && 
                        identical(pieces[left].getContent2ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent2ID(),pieces[middle].getContent2ID()) && 
                                       identical(pieces[current].getContent1ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 1. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                
                if (identical(pieces[left].getContent2ID(),pieces[middle].getContent1ID()) && 
                        identical(pieces[left].getContent1ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent1ID(),pieces[middle].getContent2ID()) && 
                                       identical(pieces[current].getContent2ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 2. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                
                if (identical(pieces[left].getContent2ID(),pieces[middle].getContent1ID()) && 
                        identical(pieces[left].getContent1ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent2ID(),pieces[middle].getContent2ID()) && 
                                       identical(pieces[current].getContent1ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 3. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
            }
            ruleMatched = true;
            
            // Type 3 premise in the middle. The other two premises are matched against it the same
            // way as when it is on the left.
            if (pieces[left].getType() == 4 && pieces[middle].getType() == 3 && pieces[right].getType() == 4) {
                if (identical(pieces[middle].getContent1ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[middle].getContent2ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent1ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent2ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 4. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                    
                if (identical(pieces[middle].getContent1ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[middle].getContent2ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent2ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent1ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 5. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                
                
                if (identical(pieces[middle].getContent2ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[middle].getContent1ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent1ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent2ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 6. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                } 
                ruleMatched = true;
                
                if (identical(pieces[middle].getContent2ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[middle].getContent1ID(),pieces[right].getContent1ID()) &&
                               identical(pieces[current].getContent2ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent1ID(),pieces[right].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 7. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
            }
            ruleMatched = true;
            
            // Type 3 premise on the right.
            if (pieces[left].getType() == 4 && pieces[middle].getType() == 4 && pieces[right].getType() == 3) {
                if (identical(pieces[right].getContent1ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[right].getContent2ID(),pieces[middle].getContent1ID()) &&
                               identical(pieces[current].getContent1ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent2ID(),pieces[middle].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 8. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                    
                if (identical(pieces[right].getContent1ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[right].getContent2ID(),pieces[middle].getContent1ID()) &&
                               identical(pieces[current].getContent2ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent1ID(),pieces[middle].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 9. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
                ruleMatched = true;
                
                
                if (identical(pieces[right].getContent2ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[right].getContent1ID(),pieces[middle].getContent1ID()) &&
                               identical(pieces[current].getContent1ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent2ID(),pieces[middle].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 10. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                } 
                ruleMatched = true;
                
                if (identical(pieces[right].getContent2ID(),pieces[left].getContent1ID()) && 
                        identical(pieces[right].getContent1ID(),pieces[middle].getContent1ID()) &&
                               identical(pieces[current].getContent2ID(),pieces[left].getContent2ID()) && 
                                       identical(pieces[current].getContent1ID(),pieces[middle].getContent2ID())) {
                    if (debug) {
                        System.out.println("constructiveDilemma: End 11. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
            }
        }
        if (debug) {
            System.out.println("constructiveDilemma: End 12. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
        }
        return false;
    }
    
   /**
     * handles the association rule power for the piece at index: the association is done
     * automatically when only one direction applies, otherwise buttons are shown to
     * shift left or right
     */
    private void handleAssociationPower(int index, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleAssociationPower: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1) {
                System.out.println("handleAssociationPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        int pieceToAssociate = handleEquivalenceRulePower(index, "Association", stage, visual);
        if (pieceToAssociate != -1) {
            // now do the association
            if (pieces[pieces[index].getContent1ID()].getNumClubs() == 0 && ((pieces[index].getType() == 2 && pieces[pieces[index].getContent1ID()].getType() == 2 && pieces[pieces[index].getContent2ID()].getType() != 2) || 
                  (pieces[index].getType() == 3 && pieces[pieces[index].getContent1ID()].getType() == 3 && pieces[pieces[index].getContent2ID()].getType() != 3) ||
                               pieces[pieces[index].getContent2ID()].getNumClubs() > 0)) {
                        // Each call reads the content IDs again after the previous swap has
                        // returned, so each swap works on the structure left by the one before.
                        // Reordering these three calls changes which pieces get moved.
                        swapDroppedPiece(pieceToAssociate,2,pieces[pieceToAssociate].getContent1ID(), stage, visual);
                        swapDroppedPiece(pieces[pieceToAssociate].getContent2ID(),1,pieces[pieceToAssociate].getContent1ID(), stage, visual);
                        swapDroppedPiece(pieces[pieceToAssociate].getContent2ID(),1,pieces[pieces[pieceToAssociate].getContent2ID()].getContent2ID(), stage, visual);
                } else if (pieces[pieces[index].getContent2ID()].getNumClubs() == 0 && ((pieces[index].getType() == 2 && pieces[pieces[index].getContent2ID()].getType() == 2 && pieces[pieces[index].getContent1ID()].getType() != 2) ||
                      (pieces[index].getType() == 3 && pieces[pieces[index].getContent2ID()].getType() == 3 && pieces[pieces[index].getContent1ID()].getType() != 3) ||
                               pieces[pieces[index].getContent1ID()].getNumClubs() > 0)) {
                        swapDroppedPiece(pieceToAssociate,1,pieces[pieceToAssociate].getContent2ID(), stage, visual);
                        swapDroppedPiece(pieces[pieceToAssociate].getContent1ID(),2,pieces[pieceToAssociate].getContent2ID(), stage, visual);
                        swapDroppedPiece(pieces[pieceToAssociate].getContent1ID(),2,pieces[pieces[pieceToAssociate].getContent1ID()].getContent1ID(), stage, visual);
                    drawArrow(crimsonTransparent,index,lastCopiedPiece,arrowLine0,arrowHead0);
                } else {
                    // find the card (type 0) that contains the piece
                    int pieceToCheck = pieceToAssociate;
                    // Walks up the container chain to the enclosing card. This needs every chain
                    // to end at a type 0 piece; a container ID of -1 on the way would index
                    // outside the array.
                    while (pieces[pieceToCheck].getType() != 0) {
                        pieceToCheck = pieces[pieceToCheck].getContainerID();
                    }
                    int cardID = pieceToCheck;
                    // Removing and re-adding the outline moves it to the end of the group's
                    // children, so it is drawn above the other nodes and dims the card behind the
                    // buttons. Adding it again without the remove would throw, because a node can
                    // only appear once in a parent.
                    group.getChildren().remove(pieces[cardID].getChamber1Outline());
                    group.getChildren().add(pieces[cardID].getChamber1Outline()); 
                    // Alpha 0.9 leaves the card faintly visible under a nearly opaque white.
                    Color transparentWhite = new Color(1.0,1.0,1.0,0.9);
                    pieces[cardID].getChamber1Outline().setFill(transparentWhite);
                    VBox input = new VBox();
                    // The buttons are placed at the bottom-left corner of the piece's area.
                    input.setLayoutX(pieces[pieceToAssociate].getPieceAreaBottomLeftX());
                    input.setLayoutY(pieces[pieceToAssociate].getPieceAreaBottomLeftY());
                    // Keeps the buttons aligned with the board when it scrolls. For example, a
                    // scroll value of 120 moves them up 120 pixels.
                    input.translateYProperty().bind(scrollV.valueProperty().negate());
                    Button left = new Button();
                    left.setText("Shift left.");
                    left.setFont(buttonFont);
                    left.setStyle("-fx-padding: 2 5 2 5");
                    left.setOnAction(new EventHandler<ActionEvent>() {
                        @Override public void handle(ActionEvent e) {
                            if (debug) {
                                System.out.println("handleAssociationPower: Left button pressed.");
                            }
                            // The piece can be deleted between the moment the buttons are shown
                            // and the click. In that case nothing happens, and the buttons stay on
                            // screen.
                            if (!pieces[pieceToAssociate].getDeleted()) {
                                swapDroppedPiece(pieceToAssociate,1,pieces[pieceToAssociate].getContent2ID(), stage, visual);
                                swapDroppedPiece(pieces[pieceToAssociate].getContent1ID(),2,pieces[pieceToAssociate].getContent2ID(), stage, visual);
                                swapDroppedPiece(pieces[pieceToAssociate].getContent1ID(),2,pieces[pieces[pieceToAssociate].getContent1ID()].getContent1ID(), stage, visual);
                                // The button box is removed only after a successful shift, so the
                                // user can still choose either direction until one is applied.
                                group.getChildren().remove(input);
                                pasteDisplay(lastCopiedPiece);
                                // Rebuilds the layout of the card found above, after the swaps
                                // have changed its contents.
                                regroup(cardID);
                                drawArrow(crimsonTransparent,index,lastCopiedPiece,arrowLine0,arrowHead0);
                            }
                            if (debug) {
                                System.out.println("handleAssociationPower: Left button pressed done.");
                            }
                        }
                    });
                    Button right = new Button();
                    right.setText("Shift right.");
                    right.setFont(buttonFont);
                    right.setStyle("-fx-padding: 2 5 2 5");
                    right.setOnAction(new EventHandler<ActionEvent>() {
                        @Override public void handle(ActionEvent e) {
                            if (debug) {
                                System.out.println("handleAssociationPower: Right button pressed.");
                            }
                            // Same guard as the left button; the swap order matches the first
                            // automatic branch.
                            if (!pieces[pieceToAssociate].getDeleted()) {
                                swapDroppedPiece(pieceToAssociate,2,pieces[pieceToAssociate].getContent1ID(), stage, visual);
                                swapDroppedPiece(pieces[pieceToAssociate].getContent2ID(),1,pieces[pieceToAssociate].getContent1ID(), stage, visual);
                                swapDroppedPiece(pieces[pieceToAssociate].getContent2ID(),1,pieces[pieces[pieceToAssociate].getContent2ID()].getContent2ID(), stage, visual);
                                group.getChildren().remove(input);
                                pasteDisplay(lastCopiedPiece);
                                regroup(cardID);
                                drawArrow(crimsonTransparent,index,lastCopiedPiece,arrowLine0,arrowHead0);
                            }
                            if (debug) {
                                System.out.println("handleAssociationPower: Right button pressed done.");
                            }
                        }
                    });
                    input.getChildren().addAll(left, right);
                    group.getChildren().add(input);   
                }
        }
        if (debug) {
            System.out.println("handleAssociationPower: End. index =  " + index + "; visual = " + visual);
        }
    }
    
    /**
     * used to check for association; parameters are left and right pieces
     */
    private boolean association(int left, int right) {
        if (debug) {
            System.out.println("association: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("association: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("association: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        // An index of -1 on either side returns false at once.
        if (left != -1 && right != -1 && pieces[left].getNumClubs() == pieces[right].getNumClubs()) {
            if ((pieces[left].getType() == 2) && (pieces[right].getType() == 2)) {
                // Pattern where left is (a, b), c and right is a, (b, c). The left content1 and
                // right content2 must both exist before they are dereferenced.
                if (pieces[left].getContent1ID() != -1 && pieces[right].getContent2ID() != -1 && pieces[pieces[left].getContent1ID()].getType() == 2 &&
                        pieces[pieces[right].getContent2ID()].getType() == 2 && pieces[pieces[left].getContent1ID()].getNumClubs() == 0 && pieces[pieces[right].getContent2ID()].getNumClubs() == 0 &&
                                  identical(pieces[pieces[left].getContent1ID()].getContent1ID(),pieces[right].getContent1ID()) && 
                                            identical(pieces[pieces[left].getContent1ID()].getContent2ID(),pieces[pieces[right].getContent2ID()].getContent1ID()) && 
                                              identical(pieces[left].getContent2ID(),pieces[pieces[right].getContent2ID()].getContent2ID())) {
                    numRuleMatches++;
                    if (debug) {
                        System.out.println("association: End 0. left =  " + left + "; right = " + right + "; returning true");
                    }
                    ruleMatched = true; 
                    return true;
                } else if (pieces[left].getContent2ID() != -1 && pieces[right].getContent1ID() != -1 && pieces[pieces[left].getContent2ID()].getType() == 2 &&
                        pieces[pieces[right].getContent1ID()].getType() == 2 && pieces[pieces[left].getContent2ID()].getNumClubs() == 0 && 
                        pieces[pieces[right].getContent1ID()].getNumClubs() == 0 &&
                                  identical(pieces[left].getContent1ID(),pieces[pieces[right].getContent1ID()].getContent1ID()) && 
                                            identical(pieces[pieces[left].getContent2ID()].getContent1ID(),pieces[pieces[right].getContent1ID()].getContent2ID()) && 
                                              identical(pieces[pieces[left].getContent2ID()].getContent2ID(),pieces[right].getContent2ID())) {
                    numRuleMatches++;
                    if (debug) {
                        System.out.println("association: End 1. left =  " + left + "; right = " + right + "; returning true");
                    }
                    ruleMatched = true;
                    return true;
                }
            }
            // Same two patterns as above, but for type 3 pieces and type 3 nested contents.
            if ((pieces[left].getType() == 3) && (pieces[right].getType() == 3) && (pieces[left].getNumClubs() == pieces[right].getNumClubs())) {
                if (pieces[left].getContent1ID() != -1 && pieces[right].getContent2ID() != -1 && pieces[pieces[left].getContent1ID()].getType() == 3 &&
                        pieces[pieces[right].getContent2ID()].getType() == 3 && pieces[pieces[left].getContent1ID()].getNumClubs() == 0 && pieces[pieces[right].getContent2ID()].getNumClubs() == 0 &&
                                  identical(pieces[pieces[left].getContent1ID()].getContent1ID(),pieces[right].getContent1ID()) && 
                                            identical(pieces[pieces[left].getContent1ID()].getContent2ID(),pieces[pieces[right].getContent2ID()].getContent1ID()) && 
                                              identical(pieces[left].getContent2ID(),pieces[pieces[right].getContent2ID()].getContent2ID())) {
                    numRuleMatches++;
                    if (debug) {
                        System.out.println("association: End 2. left =  " + left + "; right = " + right + "; returning true");
                    }
                    ruleMatched = true;
                    return true;
                } else if (pieces[left].getContent2ID() != -1 && pieces[right].getContent1ID() != -1 && pieces[pieces[left].getContent2ID()].getType() == 3 &&
                        pieces[pieces[right].getContent1ID()].getType() == 3 && pieces[pieces[left].getContent2ID()].getNumClubs() == 0 && 
                        pieces[pieces[right].getContent1ID()].getNumClubs() == 0 &&
                                  identical(pieces[left].getContent1ID(),pieces[pieces[right].getContent1ID()].getContent1ID()) && 
                                            identical(pieces[pieces[left].getContent2ID()].getContent1ID(),pieces[pieces[right].getContent1ID()].getContent2ID()) && 
                                              identical(pieces[pieces[left].getContent2ID()].getContent2ID(),pieces[right].getContent2ID())) {
                    numRuleMatches++;
                    if (debug) {
                        System.out.println("association: End 3. left =  " + left + "; right = " + right + "; returning true");
                    }
                    ruleMatched = true;
                    return true;
                }
            }
        }
        if (debug) {
            System.out.println("association: End 4. left =  " + left + "; right = " + right + "; returning false");
        }
        // Reached by every failed check, so a caller that reads ruleMatched after a false result
        // sees false.
        ruleMatched = false;
        return false;
    }

}
