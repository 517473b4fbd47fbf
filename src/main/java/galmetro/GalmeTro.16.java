package galmetro;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ScrollBar;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class GalmeTro extends Application
{
    // <editor-fold defaultstate="collapsed" desc="Variable Declarations">

    private MenuBar menuBar=new MenuBar();
    private Group group;
    /**
     * Indexed by piece ID. The bin numbers and content IDs are positions in this array, and -1
     * stands for no piece.
     */
    private Piece[] pieces;
    private ScrollBar scrollH=new ScrollBar();
    private ScrollBar scrollV=new ScrollBar();

    private Button btnNewCard;

    private VBox boxSandbox;

    /**
     * These are positions in pieces and must point to non-null entries before regroupSpecial runs.
     */
    private int characterBinNum; 
    private int packageBinNum; 
    private int paragonBinNum; 
    private int pyramidBinNum; 
    private int pulsarBinNum; 
    private int coinBinNum; 
    private int trashBinNum; 
    private int extraBinNum; 
    private int goalBinNum; 

    private boolean visualOutputOn;
    private VBox visualOutput;

    private boolean alertOn;
    private BorderPane alert;

    private boolean debug=false;
    private boolean sandbox=false;
    

    // </editor-fold>    // Variable Declarations

    
    // <editor-fold defaultstate="collapsed" desc="Regroup Method">
    private void regroup(int index)
    {
        if(this.debug)
        {
            System.out.println("regroup: Begin. index =  " + index);
            if(index!=-1) System.out.println("regroup: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

        // An index of -1 only lifts the scroll bars to the top.
        if(index==-1)
        {
            // A Group paints its children in list order, so removing a node and adding it again
            // moves it to the top. Removing a node that is absent does nothing, and adding one
            // that is already present throws, so every re-add here comes after a remove.
            this.group.getChildren().remove(this.scrollH);
            this.group.getChildren().remove(this.scrollV);
            this.group.getChildren().add(this.scrollH);
            this.group.getChildren().add(this.scrollV);
        }
        else 
        {
            // A null slot is skipped, and its contents are not followed.
            if(this.pieces[index]==null);   // skip pieces that no longer exist
            else 
            {   switch(this.pieces[index].getType())
            {
                case 0: // Card Back
                    this.regroupCard(index);
                    break;
                default:
                    break;
            }   
            this.displayPiece(index);
            }
        }

        // check for recursive pieces
        if(index!=-1 && this.pieces[index]!=null)
        {
            // Contents are regrouped after their holder so they sit above it. A content ID of -1
            // means the slot is empty. Content links must never loop back to an earlier piece, or
            // this recursion never ends.
            if(this.pieces[index].getContent1ID()!=-1) this.regroup(this.pieces[index].getContent1ID());
            if(this.pieces[index].getContent2ID()!=-1) this.regroup(this.pieces[index].getContent2ID());
        }    
        
        if(this.debug)
        {
            System.out.println("regroup: End. index =  " + index);
            if(index!=-1) System.out.println("regroup: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

    }   // regroup
 
    /**
     * The order of steps sets the stacking from bottom to top: visual output, then bins and their
     * contents, the new-card button, the goal bin, the menu bar, the scroll bars, the alert, and
     * last the visual output when it is on.
     */
    private void regroupSpecial()
    {
        if(this.debug)
            System.out.println("regroupSpecial: Begin.");

        // <editor-fold defaultstate="collapsed" desc="Visual Output">
        // give visual output greater depth priority than normal pieces, so it is shown before them.
        if(this.visualOutput!=null)
        {
            this.group.getChildren().remove(this.visualOutput);
            this.group.getChildren().add(this.visualOutput);
        }    
        //</editor-fold>    // Visual Output

        this.group.getChildren().remove(this.boxSandbox);

        // <editor-fold defaultstate="collapsed" desc="Bins">
        // give bins greater depth priority than normal pieces, so they always show
        if(this.pieces!=null && this.pieces[0].getType()!=26)
        {    
            this.group.getChildren().remove(this.btnNewCard);

            this.displayPiece(this.characterBinNum); 
            this.displayPiece(this.packageBinNum); 
            this.displayPiece(this.paragonBinNum); 
            this.displayPiece(this.pyramidBinNum); 
            this.displayPiece(this.pulsarBinNum); 
            this.displayPiece(this.coinBinNum); 
            // For the trash bin only the outline and number text are restacked. For the extra bin
            // the other text is restacked too.
            this.group.getChildren().remove(this.pieces[this.trashBinNum].getChamber1Outline());
            this.group.getChildren().remove(this.pieces[this.trashBinNum].getCardNumberText());
            this.group.getChildren().add(this.pieces[this.trashBinNum].getChamber1Outline());
            this.group.getChildren().add(this.pieces[this.trashBinNum].getCardNumberText());
            this.group.getChildren().remove(this.pieces[this.extraBinNum].getChamber1Outline());
            this.group.getChildren().remove(this.pieces[this.extraBinNum].getCardNumberText());
            this.group.getChildren().remove(this.pieces[this.extraBinNum].getOtherText());
            this.group.getChildren().add(this.pieces[this.extraBinNum].getChamber1Outline());
            this.group.getChildren().add(this.pieces[this.extraBinNum].getCardNumberText());
            this.group.getChildren().add(this.pieces[this.extraBinNum].getOtherText());

            // The sandbox box goes in after the bin outlines so it is drawn over them. It was
            // removed above, so it shows only while sandbox is on.
            if(this.sandbox) this.group.getChildren().add(this.boxSandbox);

            // Bin contents are shown after every bin outline, so no bin can cover another bin's
            // top piece.
            this.displayPiece(this.pieces[this.characterBinNum].getContent1ID());
            this.displayPiece(this.pieces[this.packageBinNum].getContent1ID());
            this.displayPiece(this.pieces[this.paragonBinNum].getContent1ID());
            this.displayPiece(this.pieces[this.paragonBinNum].getContent1ID());
            this.displayPiece(this.pieces[this.pyramidBinNum].getContent1ID());
            this.displayPiece(this.pieces[this.pulsarBinNum].getContent1ID());
            this.displayPiece(this.pieces[this.coinBinNum].getContent1ID());

            // Re-added after the bin contents so the button stays clickable above them.
            if(this.btnNewCard!=null)
                this.group.getChildren().add(this.btnNewCard);

            this.regroupGoalBin(this.goalBinNum);   // regroup Goal Bin
        }
        //</editor-fold>    // Bins

        // <editor-fold defaultstate="collapsed" desc="Menu Bar and Alert">
        this.group.getChildren().remove(this.alert);
        // The visual output moves to the very top only while it is switched on. Otherwise it keeps
        // the low place given to it above.
        if(this.visualOutputOn)
            this.group.getChildren().remove(this.visualOutput);   
        this.group.getChildren().remove(this.menuBar);   
        this.group.getChildren().remove(this.scrollV);
        this.group.getChildren().remove(this.scrollH);
        this.group.getChildren().add(this.menuBar);   // make sure MenuBar is on top, over visualOutput
        this.group.getChildren().add(this.scrollV);
        this.group.getChildren().add(this.scrollH);
        if(this.alertOn)
            this.group.getChildren().add(this.alert);   // make sure alert on top of other window objects
        if(this.visualOutputOn)
            this.group.getChildren().add(this.visualOutput);   // debug output needs to be on top, above MenuBar
        // </editor-fold>    // Menu Bar and Alert
 
        if(this.debug)
            System.out.println("regroupSpecial: End.");

    }   // regroupSpecial
    
    /**
     * Brings a card's parts to the top in a fixed order: outline, number, code, rule, then lines.
     * Its content is then drawn over the card. The index must point to a non-null piece.
     */
    private void regroupCard(int index) 
    {
        if(this.debug)
        {
            System.out.println("regroupCard: Begin. index =  " + index);
            if(index!=-1) System.out.println("regroupCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }

        this.group.getChildren().remove(this.pieces[index].getChamber1Outline());
        this.group.getChildren().remove(this.pieces[index].getCardNumberText());
        this.group.getChildren().remove(this.pieces[index].getCode());
        this.group.getChildren().remove(this.pieces[index].getRule());
        this.group.getChildren().remove(this.pieces[index].getLines());
        this.group.getChildren().add(this.pieces[index].getChamber1Outline());
        this.group.getChildren().add(this.pieces[index].getCardNumberText());
        this.group.getChildren().add(this.pieces[index].getCode());
        this.group.getChildren().add(this.pieces[index].getRule());
        this.group.getChildren().add(this.pieces[index].getLines());
        // RGB components run from 0 to 1, so this is white at 95% opacity. The near-solid face
        // hides most of whatever lies behind the card.
        this.pieces[index].getChamber1Outline().setFill(new Color(1,1,1,0.95));

        // get Content 1
        if(this.pieces[index].getContent1ID()!=-1) 
            this.regroup(this.pieces[index].getContent1ID());

        if(this.debug)
        {
            System.out.println("regroupCard: End. index =  " + index);
            if(index!=-1) System.out.println("regroupCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }

    }   // regroupCard

    /**
     * Restacks the goal bin and then, depth first, everything chained through its two content
     * slots. The index must point to a non-null piece.
     */
    private void regroupGoalBin(int index) 
    {
        if(debug)
        {
            System.out.println("regroupGoalBin: Begin. index =  " + index);
            if(index!=-1) System.out.println("regroupGoalBin: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

        if(index!=-1 && pieces[index]!=null)
        {}

        // <editor-fold defaultstate="collapsed" desc="Draw Goal Bin">
        if(this.pieces[index].getType()==21)
        {
            this.group.getChildren().remove(this.pieces[index].getChamber1Outline());
            this.group.getChildren().remove(this.pieces[index].getCardNumberText());
            this.group.getChildren().remove(this.pieces[index].getOtherText());
            this.group.getChildren().add(this.pieces[index].getChamber1Outline());
            this.group.getChildren().add(this.pieces[index].getCardNumberText());
            this.group.getChildren().add(this.pieces[index].getOtherText());
        }
        else
            this.displayPiece(index);
        // </editor-fold>    // Draw Goal Bin

        // check for recursive pieces
        if(this.pieces[index].getContent1ID()!=-1) this.regroupGoalBin(this.pieces[index].getContent1ID());
        if(this.pieces[index].getContent2ID()!=-1) this.regroupGoalBin(this.pieces[index].getContent2ID());
        
        if(this.debug)
        {
            System.out.println("regroupGoalBin: End. index =  " + index);
            if(index!=-1) System.out.println("regroupGoalBin: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

    }   // regroupGoalBin

    // </editor-fold>    // Regroup Method

    // <editor-fold defaultstate="collapsed" desc="Move Methods: highlight, unHighlight, move">
    
    private void highlight(int index)
    {
        if(this.debug)
        {
            System.out.println("highlight: Begin. index =  " + index);
            if(index!=-1) System.out.println("highlight: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

        // The highlighted flag makes a repeat call do nothing, so widths are never doubled twice.
        if(!this.pieces[index].getHighlighted())
        {
            this.pieces[index].setHighlighted(true);

            if(this.pieces[index].getType()==1)     // double the stroke width of every character part
            {
                // For example, a basic width of 1.5 gives 3.0 on the body and all four limbs.
                double doubleWidth=(this.pieces[index].getBasicStrokeWidth()*2.0);
        
                this.pieces[index].setCharacterStrokeWidth(doubleWidth);
                this.pieces[index].getBody().setStrokeWidth(doubleWidth);
                this.pieces[index].getLeftArm().setStrokeWidth(doubleWidth);
                this.pieces[index].getRightArm().setStrokeWidth(doubleWidth);
                this.pieces[index].getLeftLeg().setStrokeWidth(doubleWidth);
                this.pieces[index].getRightLeg().setStrokeWidth(doubleWidth);
            }
            else if(this.pieces[index].getType()==0)    // make the cardBack stroke really prominent
                this.pieces[index].getChamber1Outline().setStrokeWidth(2.0);   
            else if(this.pieces[index].getType()==5 || this.pieces[index].getType()==6)
            {
                this.pieces[index].getChamber1Outline().setStrokeWidth(4.0);   
                this.pieces[index].getDomeBowl0().setStrokeWidth(4.0);   
            }
            else if(this.pieces[index].getType()==8)
                this.pieces[index].getBody().setStrokeWidth(4.0);   
            else
            {
                this.pieces[index].getChamber1Outline().setStrokeWidth(4.0);   
                this.pieces[index].getChamber2Outline().setStrokeWidth(4.0);   
            }
        }

        if(this.debug)
        {
            System.out.println("highlight: End. index =  " + index);
            if(index!=-1) System.out.println("highlight: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

     }   // highlight

    private void unHighlight(int index)
    {    
        if(this.debug)
        {
            System.out.println("unHighlight: Begin. index =  " + index);
            if(index!=-1) System.out.println("unHighlight: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

        // Tolerates a negative index and does nothing in that case, while highlight needs a valid
        // index. Each width set here must match what highlight raised for the same type, or an
        // outline stays thick after the highlight is removed.
        if(index>=0 && this.pieces[index].getHighlighted())
        {
            this.pieces[index].setHighlighted(false);

            if(index>=0 && index<this.pieces.length)
            {   if(this.pieces[index].getType()==1)     // restore the character's basic stroke width
                {
                    // Restores the stored basic width, the value highlight doubled.
                    double halfWidth=(this.pieces[index].getBasicStrokeWidth());

                    this.pieces[index].setCharacterStrokeWidth(halfWidth);
                    this.pieces[index].getBody().setStrokeWidth(halfWidth);
                    this.pieces[index].getLeftArm().setStrokeWidth(halfWidth);
                    this.pieces[index].getRightArm().setStrokeWidth(halfWidth);
                    this.pieces[index].getLeftLeg().setStrokeWidth(halfWidth);
                    this.pieces[index].getRightLeg().setStrokeWidth(halfWidth);
                }
                else if(this.pieces[index].getType()==0)    // reduce the front chamber outline stroke width 2.0 to 1.0
                    this.pieces[index].getChamber1Outline().setStrokeWidth(1.0);
                else if(this.pieces[index].getType()==5 || this.pieces[index].getType()==6)
                {
                    this.pieces[index].getChamber1Outline().setStrokeWidth(2.0); 
                    this.pieces[index].getDomeBowl0().setStrokeWidth(2.0); 
                }
                else if(this.pieces[index].getType()==8)
                    this.pieces[index].getBody().setStrokeWidth(2.0);   
                else
                {
                    this.pieces[index].getChamber1Outline().setStrokeWidth(2.0); 
                    this.pieces[index].getChamber2Outline().setStrokeWidth(2.0); 
                }
            }
        }

        if(this.debug)
        {
            System.out.println("unHighlight: End. index =  " + index);
            if(index!=-1) System.out.println("unHighlight: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

    }   // unHighlight

    private void move(int index, double deltaX, double deltaY)
    {
        if(this.debug)
        {
            System.out.println("move: Begin. index =  " + index + "; deltaX = " + deltaX + "; deltaY = " + deltaY);
            if(index!=-1) System.out.println("move: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

        // Deleted pieces keep their position and are not redrawn.
        if(!this.pieces[index].getDeleted())
        {
            // The move is relative. For example, a piece at (100, 50) moved by (10, -5) ends up at
            // (110, 45).
            this.pieces[index].setPieceX(this.pieces[index].getPieceX()+deltaX);
            this.pieces[index].setPieceY(this.pieces[index].getPieceY()+deltaY);
            if(this.pieces[index].getDisplayInput()) // if displaying input text box, keep up with moving card
            {
                // The input box is placed by its own layout coordinates, so it is shifted by the
                // same amount to stay with the piece.
                this.pieces[index].getInputBox().setLayoutX(this.pieces[index].getInputBox().getLayoutX()+deltaX);
                this.pieces[index].getInputBox().setLayoutY(this.pieces[index].getInputBox().getLayoutY()+deltaY);
            }

            // The position change shows only after draw() rebuilds the shapes.
            this.pieces[index].draw();    
        }

        if(this.debug)
        {
            System.out.println("move: End. index =  " + index + "; deltaX = " + deltaX + "; deltaY = " + deltaY);
            if(index!=-1) System.out.println("move: index is a " + pieces[index].getType()+ "; deleted = " + pieces[index].getDeleted());
        }

    }   // move
    
    //</editor-fold>    // Move Methods

}
