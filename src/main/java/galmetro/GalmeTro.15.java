package galmetro;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

/**
 * Application subclass that wires every visible part of each piece to the same mouse handlers, so
 * a piece reacts as one unit wherever it is hit. The handlers keep a reference to this instance
 * and read its fields each time an event arrives.
 */
public class GalmeTro extends Application{
    /**
     * One flag shared by all pieces rather than one per piece. The release handlers read it at
     * release time to decide whether a drop happened, so only one drag is tracked at a time.
     */
    private boolean dragged;
    /**
     * The handlers read this field each time an event fires, not when they are installed. Changing
     * it later turns tracing on or off for handlers that are already installed.
     */
    private boolean debug = false;
    /**
     * Every handler installed below looks up pieces[index] again when it runs. If that slot is
     * later replaced, the existing handlers act on the new piece at the same index.
     */
    private Piece[] pieces;
    
    /**
     * Installs click, press, drag and release handlers on all nine nodes of one piece: body,
     * letter, both eyes, both pupils, both eyebrows and mouth. Each set call replaces any earlier
     * handler of that kind on that node, so calling this again for the same index rebinds the
     * handlers rather than stacking a second set. The handlers below read pieces[index] without a
     * check, so index must be a valid position in pieces. The index and stage captured here stay
     * fixed for the life of the handlers.
     */
    private void setUpDragAndDropCharacter(int index, Stage stage) {
        if (debug) {
            System.out.println("setUpDragAndDropCharacter: Begin. "
                    + "index =  " + index);
            // The trace reads type and deleted only when index is not -1. The entry trace and the
            // exit trace print the same two values, and nothing in this method changes them.
            if (index != -1) {
                System.out.println("setUpDragAndDropCharacter: "
                        + "index is a " + pieces[index].getType() 
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }
                    
        // Click handlers come first. Every part forwards to the same method with the same index
        // and stage, so clicking a pupil or an eyebrow means the same as clicking the body.
        // Without a handler on a part, a click on it would not reach this piece's logic.
        pieces[index].getBody().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on body of index = " + index);
                }
                
                // When JavaFX also reports a click for a gesture, the click comes after the
                // release. After a drag, handleDroppedPiece has therefore already run when this
                // call happens.
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on body of index = " + index + " done.");
                }
            }
        }); 

        pieces[index].getLeftEye().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on left eye of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on left eye of index = " + index + " done.");
                }
            }
        }); 
  
        pieces[index].getRightEye().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on right eye of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on right eye of index = " + index + " done.");
                }
            }
        }); 
  
        pieces[index].getLeftPupil().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on left pupil of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on left pupil of index = " + index + " done.");
                }
            }
        }); 
        
        pieces[index].getRightPupil().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on right pupil of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on right pupil of index = " + index + " done.");
                }
            }
        }); 

        pieces[index].getLeftEyebrow().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on left eyebrow of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on left eyebrow of index = " + index + " done.");
                }
            }
        }); 
  
        pieces[index].getRightEyebrow().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on right eyebrow of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on right eyebrow of index = " + index + " done.");
                }
            }
        }); 
        
        pieces[index].getMouth().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on mouth of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on mouth of index = " + index + " done.");
                }
            }
        }); 

        // The letter node gets its own click handler like the face parts, so clicking the letter
        // does not fall through to a different action.
        pieces[index].getLetter().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on letter of index = " + index);
                }
                
                handleMouseClick(event, index, stage);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse clicked "
                            + "on letter of index = " + index + " done.");
                }
            }
        }); 
        
        // Press handlers for the same nine nodes. In JavaFX a press starts a press-drag-release
        // gesture. The later drag and release events go to the node that was pressed, even when
        // the cursor leaves it, so every part needs its own press, drag and release handlers.
        pieces[index].getBody().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on body of index = " + index);
                }
                
                // The offset is taken from this press event and stored against the index before
                // focus moves. The drag events that follow use the same index.
                setMouseOffset(event, index);
                // Focus goes to the piece whichever of its parts was pressed.
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on body of index = " + index + " done.");
                }
            }
        });  
          
        // The letter is wired right after the body here and in the drag and release groups, while
        // the click group wires it last. The order in which handlers are installed on separate
        // nodes does not change which one fires.
        pieces[index].getLetter().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on letter of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on letter of index = " + index + " done.");
                }
            }
        });  
          
        pieces[index].getLeftEye().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on left eye of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on left eye of index = " + index + " done.");
                }
            }
        });
  
        pieces[index].getRightEye().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on right eye of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on right eye of index = " + index + " done.");
                }
            }
        });  
          
        pieces[index].getLeftPupil().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on left pupil of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on left pupil of index = " + index + " done.");
                }
            }
        });  
        pieces[index].getRightPupil().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on right pupil of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on right pupil of index = " + index + " done.");
                }
            }
        });

        pieces[index].getLeftEyebrow().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on left eyebrow of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on left eyebrow of index = " + index + " done.");
                }
            }
        });
  
        pieces[index].getRightEyebrow().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on right eyebrow of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on right eyebrow of index = " + index + " done.");
                }
            }
        });  
        
        pieces[index].getMouth().setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on mouth of index = " + index);
                }
                
                setMouseOffset(event, index);
                giveFocus(index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse pressed "
                            + "on mouth of index = " + index + " done.");
                }
            }
        });
        
        // Drag handlers for the same nine nodes. All of them pass the same index, so dragging by
        // an eye or the mouth moves the same piece as dragging by the body. Because drag events go
        // to the pressed node, a part without this handler could not be used to drag the piece.
        pieces[index].getBody().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on body of index = " + index);
                }
                
                // The press handler runs before any drag event of the same gesture, so the offset
                // for this index is already set when this runs.
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on body of index = " + index + " done.");
                }
            }
        });
          
        pieces[index].getLetter().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on letter of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on letter of index = " + index + " done.");
                }
            }
        });
          
        pieces[index].getLeftEye().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on left eye of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on left eye of index = " + index + " done.");
                }
            }
        });
  
        pieces[index].getRightEye().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on right eye of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on right eye of index = " + index + " done.");
                }
            }
        });  
          
        pieces[index].getLeftPupil().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on left pupil of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on left pupil of index = " + index + " done.");
                }
            }
        });  
        
        pieces[index].getRightPupil().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on right pupil of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on right pupil of index = " + index + " done.");
                }
            }
        });

        pieces[index].getLeftEyebrow().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on left eyebrow of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on left eyebrow of index = " + index + " done.");
                }
            }
        });
  
        pieces[index].getRightEyebrow().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on right eyebrow of index = " + index);
                }
                
                handleMouseDrag(event, index);
                
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on right eyebrow of index = " + index + " done.");
                }
            }
        });  
          
        pieces[index].getMouth().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on mouth of index = " + index);
                }
                
                handleMouseDrag(event, index);
                    
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse dragged "
                            + "on mouth of index = " + index + " done.");
                }
            }
        }); 
  
        // Release handlers for the same nine nodes. They use the property setter, which has the
        // same effect as setOnMouseReleased. In JavaFX the release is delivered to the node that
        // received the press. That is why each part carries its own release handler: a release
        // after grabbing the letter or a pupil would otherwise go unhandled.
        pieces[index].getBody().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on body of index = " + index 
                            + " dragged = " + dragged);
                }
                
                // Drop handling runs only when the shared flag is true at release time. A press
                // and release with no drop in between skips it, and the event then ends up as a
                // plain click. The flag is read live, so the trace lines around this show its
                // value before and after the drop.
                if (dragged) {
                    // The release event and stage are passed on, so the drop handling receives the
                    // position where the button came up.
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on body of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        }); 
        
        // Same release rule for the letter node. This matters because the letter sits on the body,
        // and a press that lands on it makes the letter the node that receives the release.
        pieces[index].getLetter().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on letter of index = " + index 
                            + " dragged = " + dragged);
                }
                
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on body of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        }); 
  
        // The eye, pupil and eyebrow handlers below follow the same rule. The part that was
        // pressed is the part that gets the release, so each one has to check the flag and pass
        // the drop on.
        pieces[index].getLeftEye().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on left eye of index = " + index 
                            + " dragged = " + dragged);
                }
                
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on left eye of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        });
  
        pieces[index].getRightEye().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on right eye of index = " + index 
                            + " dragged = " + dragged);
                }
                
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on right eye of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        });
  
        pieces[index].getLeftPupil().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on left pupil of index = " + index 
                            + " dragged = " + dragged);
                }

                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }

                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on left pupil of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        }); 
        
        pieces[index].getRightPupil().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on right pupil of index = " + index 
                            + " dragged = " + dragged);
                }
             
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
             
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on right pupil of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        });

        pieces[index].getLeftEyebrow().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on left eyebrow of index = " + index 
                            + " dragged = " + dragged);
                }
                                
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on left eyebrow of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        }); 
  
        pieces[index].getRightEyebrow().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on right eyebrow of index = " + index 
                            + " dragged = " + dragged);
                }
                                
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on right eyebrow of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        }); 
         
        // The mouth is the last node wired. After this handler the piece has all four event kinds
        // on all nine parts.
        pieces[index].getMouth().onMouseReleasedProperty().set(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on mouth of index = " + index 
                            + " dragged = " + dragged);
                }
                                
                if (dragged) {
                    handleDroppedPiece(index, event, stage);
                }
            
                if (debug) {
                    System.out.println("setUpDragAndDropCharacter: Mouse released "
                            + "on mouth of index = " + index 
                            + " dragged = " + dragged
                            + " done.");
                }
            }
        });

        // The exit trace repeats the entry trace, so comparing the two in debug output confirms
        // that wiring the handlers left type and deleted unchanged.
        if (debug) {
            System.out.println("setUpDragAndDropCharacter: End. "
                    + "index =  " + index);
            if (index != -1) {
                System.out.println("setUpDragAndDropCharacter: "
                        + "index is a " + pieces[index].getType() 
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }
    }

}
