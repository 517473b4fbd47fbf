package galmetro;
import javafx.scene.control.TextField;
import javafx.scene.effect.Bloom;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Text;

/**
 * A Piece is one drawable element whose JavaFX nodes depend on an integer type code. The
 * constructor creates only the nodes its type uses, so every other node field stays null for that
 * piece.
 */
public class Piece
{
    // INTEGERS       
    private int ID;
    private int type;
    private int numClubs;
    private int containerID;
    private int cardID;
    private int content1ID;
    private int content2ID;
    // DOUBLES
    private double pieceX;
    private double pieceY;
    private double standardStrokeWidth = 2;
    private double padding1;
    private double padding2;
    // BOOLEANS
    private boolean deleted;
    private boolean crossedOut;
    private boolean highlighted = false;
    private boolean displayInput = false;
    private boolean tall;
    private boolean displayBackground1 = true;
    private boolean displayBackground2 = true;
    private boolean maximized = false;
    private boolean activated;
    private boolean club0Activated;
    private boolean club1Activated;
    private boolean debug = false;
    // OTHER
    private TextField code;
    private TextField rule;
    private TextField lines;
    private Polygon chamber1Outline;
    private Polygon chamber1BackgroundBackSide;
    private HBox input = new HBox();
    private Color activatedFillColor;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;
    private Polygon chamber1BackgroundRightSide;
    private Polygon chamber1BackgroundTopSide;
    private Polygon chamber1BackgroundTopSideA;
    private Polygon chamber1BackgroundTopSideB;
    private Polygon chamber1BackgroundTopSideC;
    private Polyline leftCrossOut;
    private Polyline rightCrossOut;
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    private Color lineColor1 = lineColor1Original;
    private LinearGradient gradientLine = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsLines);
    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundLeftSide;
    private Polygon chamber2BackgroundBackSide;
    private final Text club0;
    private final Text club1;
    private Ellipse body;
    private Ellipse leftEye;
    private Ellipse rightEye;
    private Ellipse leftPupil;
    private Ellipse rightPupil;
    private Polygon chamber2BackgroundBottomSideA;
    private Polygon chamber2BackgroundBottomSideB;
    private Polygon chamber2BackgroundBottomSideC;
    private Ellipse back;
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;
    private Polyline mouth;
    private Text cardNumberText;
    private Polyline leftArm;
    private Polyline rightArm;
    private Polyline leftLeg;
    private Polyline rightLeg;
    private Text letter;
    private Text otherText;
    private Text thirdText;
    private Text fourthText;
    private Text fifthText;
    private Text sixthText;
    private CubicCurve domeBowl0;
    private CubicCurve domeBowl1;
    private final Bloom bloom = new Bloom();
    private double pieceFill1Transparency = .5;
    private double pieceFill2Transparency = .5;
    private Polyline inputBoxAnchor;
    
    // CONSTRUCTOR
    public Piece (int newType, boolean debugValue)
    {
        if (debug) System.out.println("Piece(newType, debugValue): Piece " + this.ID + "(a " + this.type + ") just created; debug set to " + this.debug);
       
        // INITIALIZE INTEGERS
        type = newType;
        
        // INITIALIZE BOOLEANS
        deleted = false;
        
        // INITIALIZE OTHERS      
        content1ID = - 1;
        // The two content IDs and the container ID start at -1. This keeps them apart from ID and
        // cardID, which keep the int default of 0 until set.
        content2ID = - 1;
        containerID = -1;
        numClubs = 0;
       
        // INITIALIZE BOOLEANS
        activated = false;
        club0Activated = false;
        club1Activated = false;
        
        // ESTABLISH BLOOM FILTER
        bloom.setThreshold(0.05);        
        
        // INPUT BOX
        input.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        // The anchor is created for every type because draw() positions it whenever displayInput
        // is true, whatever the type.
        inputBoxAnchor = new Polyline();
        
        // INITIALIZE SCREEN     
        switch (type)
        {
            case 0:
                //Initialize Text
                this.cardNumberText = new Text();

                //Initialize Polygons
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();

                //Initialize TextFields
                this.code = new TextField();
                this.rule = new TextField();
                this.lines = new TextField();
                
                //Initialize other
                this.crossedOut = false;
                this.leftCrossOut = new Polyline();
                this.rightCrossOut = new Polyline();
                
                break;
            case 1:    
                // Initialize Ellipses
                this.body = new Ellipse();
                this.leftEye = new Ellipse();
                this.rightEye = new Ellipse();
               
                // Initialize Polygon and Lines
                this.leftEyebrow = new Polyline();
                // Eyebrows on type 1 get a stroke width of 5. The body, arms and legs use
                // standardStrokeWidth, which is 2.
                this.leftEyebrow.setStrokeWidth(5);
                this.rightEyebrow = new Polyline();
                this.rightEyebrow.setStrokeWidth(5);
                this.leftPupil = new Ellipse();
                this.rightPupil = new Ellipse();
                this.mouth = new Polyline();
                this.leftArm = new Polyline();
                this.rightArm = new Polyline();
                this.leftLeg  = new Polyline();
                this.rightLeg = new Polyline();
                
                // Initialize Text
                this.letter = new Text();
                
                // Stroke Width
                this.body.setStrokeWidth(standardStrokeWidth);
                this.leftArm.setStrokeWidth(standardStrokeWidth);
                this.rightArm.setStrokeWidth(standardStrokeWidth);
                this.leftLeg.setStrokeWidth(standardStrokeWidth);
                this.rightLeg.setStrokeWidth(standardStrokeWidth);
                
                break;     
            // Types 2, 3 and 4 share one set of nodes. Each has two chambers with an outline and
            // five background sides, plus a face with eyes, pupils and eyebrows.
            case 2:
            case 3:
            case 4:
                this.chamber1Outline = new Polygon();
                this.chamber1BackgroundTopSide = new Polygon();
                this.chamber1BackgroundRightSide = new Polygon();
                this.chamber1BackgroundBottomSide = new Polygon();
                this.chamber1BackgroundLeftSide = new Polygon();
                this.chamber1BackgroundBackSide = new Polygon();
                this.leftEye = new Ellipse();
                this.rightEye = new Ellipse();
                this.leftEyebrow = new Polyline();
                this.rightEyebrow = new Polyline();
                this.leftPupil = new Ellipse();
                this.rightPupil = new Ellipse();
                this.chamber2Outline = new Polygon();
                this.chamber2BackgroundTopSide = new Polygon();
                this.chamber2BackgroundRightSide = new Polygon();
                this.chamber2BackgroundBottomSide = new Polygon();
                this.chamber2BackgroundLeftSide = new Polygon();
                this.chamber2BackgroundBackSide = new Polygon();
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline.setStrokeWidth(standardStrokeWidth);
                break;
            // Types 5 and 6 share nodes. These include the two CubicCurve shapes that only these
            // types create.
            case 5:
            case 6:
                // Initialize Polygons
                this.chamber1Outline = new Polygon();
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline = new Polygon();
                
                // Initialize Polylines
                this.mouth = new Polyline();
                
                // Initialize Cubic Curves
                this.domeBowl0 = new CubicCurve();
                this.domeBowl0.setStrokeWidth(standardStrokeWidth);
                this.domeBowl1 = new CubicCurve();
                this.domeBowl1.setStrokeWidth(standardStrokeWidth);
                
                // Initialize Text
                this.letter = new Text();
                
                this.leftEye = new Ellipse();
                this.rightEye = new Ellipse();
                this.leftEyebrow = new Polyline();
                this.rightEyebrow = new Polyline();
                this.leftPupil = new Ellipse();
                this.rightPupil = new Ellipse();
                break;
            // Type 7 is the only type that creates the back ellipse and gives its outline, body
            // and back the standard stroke width.
            case 7:
                // Initialize Polygons
                this.chamber1Outline = new Polygon();
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline = new Polygon();
                
                // Initialize Ellipses
                this.body = new Ellipse();
                this.back  = new Ellipse();
                this.body.setStrokeWidth(standardStrokeWidth);
                this.back.setStrokeWidth(standardStrokeWidth);
                
                this.letter = new Text();
                this.otherText = new Text();
                
                // Initialize Polylines
                this.mouth = new Polyline();
                this.rightArm = new Polyline();

                //Initialize other
                this.leftEyebrow = new Polyline();
                this.leftEyebrow.setStrokeWidth(5);
                this.leftEye = new Ellipse();
                
                this.rightEye = new Ellipse();
                this.leftEyebrow = new Polyline();
                this.rightEyebrow = new Polyline();
                this.leftPupil = new Ellipse();
                this.rightPupil = new Ellipse();
                break;
            case 8:
                this.body = new Ellipse();
                this.body.setStrokeWidth(standardStrokeWidth);
                this.letter = new Text();
                this.chamber1Outline = new Polygon();
                this.chamber1Outline = new Polygon();
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline = new Polygon();
                this.mouth = new Polyline();
                break;
            case 9:
                // Initilize Polygons
                this.chamber1Outline = new Polygon();
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline = new Polygon();

                // Initialize Text
                this.letter = new Text();

                // Initialize ellipse
                this.body = new Ellipse();
                this.body.setStrokeWidth(standardStrokeWidth);
                
                // Initialize Polylines
                this.mouth = new Polyline();
                break;
            // These bin types need only the two chamber outlines, both with the standard stroke
            // width.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:
            case 25:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline.setStrokeWidth(standardStrokeWidth);
                break;
            case 20:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                break;
            case 21:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                // Type 21 starts its extra text as "Par: ".
                this.otherText = new Text("Par: ");
                break;
             case 22:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                // Type 22 starts its extra text as "0".
                this.otherText = new Text("0");
                break;
             // Type 23 is the only type whose constructor creates the A, B and C subdivisions of
             // chamber 1's top side and chamber 2's bottom side. setType creates them again when a
             // piece is switched to type 23.
             case 23:
                // Initialize Polygons
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                
                // Stroke
                this.chamber1Outline.setStrokeWidth(standardStrokeWidth);
                this.chamber2Outline.setStrokeWidth(standardStrokeWidth);
                
                // Background Sides
                this.chamber1BackgroundTopSide = new Polygon();
                this.chamber1BackgroundTopSideA = new Polygon();
                this.chamber1BackgroundTopSideB = new Polygon();
                this.chamber1BackgroundTopSideC = new Polygon();
                this.chamber1BackgroundRightSide = new Polygon();
                this.chamber1BackgroundBottomSide = new Polygon();
                this.chamber1BackgroundLeftSide = new Polygon();
                this.chamber1BackgroundBackSide = new Polygon();
                
                this.chamber2BackgroundTopSide = new Polygon();
                this.chamber2BackgroundRightSide = new Polygon();
                this.chamber2BackgroundBottomSide = new Polygon();
                this.chamber2BackgroundLeftSide = new Polygon();
                this.chamber2BackgroundBackSide = new Polygon();
                this.chamber2BackgroundBottomSideA = new Polygon();
                this.chamber2BackgroundBottomSideB = new Polygon();
                this.chamber2BackgroundBottomSideC = new Polygon();
                
                // Face
                this.leftEye = new Ellipse();
                this.rightEye = new Ellipse();
                this.leftEyebrow = new Polyline();
                this.rightEyebrow = new Polyline();
                this.leftPupil = new Ellipse();
                this.rightPupil = new Ellipse();
                
                break;
             // Type 26 is the only type that creates six separate Text nodes besides the card
             // number.
             case 26:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                this.letter = new Text();
                this.otherText = new Text();
                this.thirdText = new Text();
                this.fourthText = new Text();
                this.fifthText = new Text();
                this.sixthText = new Text();
         }
        
        // INITIALIZE OTHER
        this.club0 = new Text();
        this.club1 = new Text();
        this.padding1 = 0;
        this.padding2 = 0;
        
    }
    
    // METHODS
    // DEBUG
    
    public void setDebug(boolean value)
    {
        this.debug = value;
    }
    
    public boolean getDebug()
    {
        return this.debug;
    }
    
    //  ID
    
    public void setID(int newID)
    {
        this.ID = newID;
        if (debug) System.out.println("Piece ID set to "+ this.ID);
    }
    
    public int getID()
    {
        return this.ID;
    }
    
    public void setContainerID(int newContainerID)
    {
        this.containerID = newContainerID;
        if (debug) System.out.println("setContainerID: Piece " + this.ID + "(a " + this.type + ") container set to " + this.containerID);
    }
    
    public int getContainerID()
    {
        return this.containerID;
    }
    public void setCardID(int newCardID)
    {
        this.cardID = newCardID;
        if (debug) System.out.println("setCardID: Piece " + this.ID + "(a " + this.type + ") cardID set to " + this.cardID);
    }
    
    public int getCardID()
    {
        return cardID;
    }
    
    /**
     * Only the type code changes here. Apart from the type-23 subdivision polygons, no nodes are
     * created, so a piece switched to another type keeps only the nodes its constructor built for
     * the old type.
     */
    public void setType(int newType)
    {
        this.type = newType;
        if (debug) System.out.println("setType: Piece " + this.ID + "(a " + this.type + ") type set to " + this.type);
        switch (type)
        {
            case 23:
                chamber1BackgroundTopSideA = new Polygon();
                chamber1BackgroundTopSideB = new Polygon();
                chamber1BackgroundTopSideC = new Polygon();
                
                chamber2BackgroundBottomSideA = new Polygon();
                chamber2BackgroundBottomSideB = new Polygon();
                chamber2BackgroundBottomSideC = new Polygon();
                break;
        }
    }
    
    public int getType()
    {
        return this.type;
    }
    
    public void setMaximized(boolean value)
    {
        this.maximized = value;
        if (debug) System.out.println("setMaximized: Piece " + this.ID + "(a " + this.type + ") maximized set to " + this.maximized);
    }
    
    public boolean getMaximized()
    {
        return this.maximized;
    }
    
    public void setHighlighted(boolean value)
    {
        this.highlighted = value;
        if (debug) System.out.println("setHighlighted: Piece " + this.ID + "(a " + this.type + ") highlighted set to " + this.highlighted);
    }

    public boolean getHighlighted()
    {
        return this.highlighted;
    }
    
    public void setDeleted(boolean value)
    {
        this.deleted = value;
        if (debug) System.out.println("setDeleted: Piece " + this.ID + "(a " + this.type + ") deleted set to " + this.deleted);
    }
    
    public boolean getDeleted()
    {
        return deleted;
    }
         
    public void setTall(boolean value)
    {
        this.tall = value;
        if (debug) System.out.println("setTall: Piece " + this.ID + "(a " + this.type + ") tall set to " + this.tall);
    }    
    
    public boolean getTall()
    {
        return tall;
    }
    
    public void setCrossedOut(boolean value)
    {
        this.crossedOut = value;
        if (debug) System.out.println("setCrossedOut: Piece " + this.ID + "(a " + this.type + ") crossedOut set to " + this.crossedOut);
    }
    
    public boolean getCrossedOut()
    {
        return crossedOut;
    }
    
    /**
     * The count changes only when type is above 0. For type 0 the call leaves numClubs at its
     * starting 0, which also keeps type 0 out of the eyebrow styling in draw(). After a change the
     * four piece-area corner X positions are set again so they follow the new count.
     */
    public void setNumClubs(int newNumber)
    {
        if (type > 0)
        {
            numClubs = newNumber;
            setPieceAreaTopLeftX();
            setPieceAreaTopRightX();
            setPieceAreaBottomLeftX();
            setPieceAreaBottomRightX();
        }
        if (debug) System.out.println("setNumClubs: Piece " + this.ID + "(a " + this.type + ") numClubs set to " + this.numClubs);    
    }
    
    public int getNumClubs()
    {
        return numClubs;
    }
    
    public void setContent1ID(int newContent1ID)
    {
        this.content1ID = newContent1ID;
        if (debug) System.out.println("setContent1ID: Piece " + this.ID + "(a " + this.type + ") content1ID set to " + this.content1ID);
    }
    
    public int getContent1ID()
    {
        return content1ID;
    }
    
    public void setContent2ID(int newContent2ID)
    {
        this.content2ID = newContent2ID;
        if (debug) System.out.println("setContent2ID: Piece " + this.ID + "(a " + this.type + ") content2ID set to " + this.content2ID);
    }
    
    public int getContent2ID()
    {
        return content2ID;
    }
   
    // SCREEN
    // DRAW
    public void draw()
    {
        // INPUT
        if (displayInput)
        {
            // While input is shown, the anchor follows the current pieceX and pieceY on every
            // draw.
            this.setUpInputBoxAnchor(this.pieceX, this.pieceY);
        }
        // CLUBS      
        if (type == 1 || type == 5 || type == 6)
        {
            // With one club, club0Activated decides the eyebrow look. With two clubs, only
            // club1Activated decides and club0Activated is ignored.
            if (numClubs == 1)
            {
                if (club0Activated)
                {
                    // In the one-club case, a letter of "y" in either case makes the activated
                    // eyebrows use lineColor1 instead of activatedFillColor. The two-club branch
                    // does not check the letter.
                    if (letter.getText().equalsIgnoreCase("y"))
                    {
                        leftEyebrow.setStroke(lineColor1);
                        leftEyebrow.setFill(lineColor1);
                        leftEyebrow.setEffect(bloom);
                        rightEyebrow.setStroke(lineColor1);
                        rightEyebrow.setFill(lineColor1);
                        rightEyebrow.setEffect(bloom);
                    }
                    else
                    {
                        leftEyebrow.setStroke(activatedFillColor);
                        leftEyebrow.setFill(activatedFillColor);
                        leftEyebrow.setEffect(bloom);
                        rightEyebrow.setStroke(activatedFillColor);
                        rightEyebrow.setFill(activatedFillColor);
                        rightEyebrow.setEffect(bloom);
                    }
                }
                else
                {
                    // An inactive club returns both eyebrows to black and removes the bloom that
                    // an earlier activated draw may have set.
                    leftEyebrow.setStroke(Color.BLACK);
                    leftEyebrow.setFill(Color.BLACK);
                    leftEyebrow.setEffect(null);
                    rightEyebrow.setStroke(Color.BLACK);
                    rightEyebrow.setFill(Color.BLACK);
                    rightEyebrow.setEffect(null);
                }
            }
            else if (numClubs == 2)
            {
                if (club1Activated)
                {
                    leftEyebrow.setStroke(activatedFillColor);
                    leftEyebrow.setFill(activatedFillColor);
                    leftEyebrow.setEffect(bloom);
                    rightEyebrow.setStroke(activatedFillColor);
                    rightEyebrow.setFill(activatedFillColor);
                    rightEyebrow.setEffect(bloom);
                }
                else
                {
                    leftEyebrow.setStroke(Color.BLACK);
                    leftEyebrow.setFill(Color.BLACK);
                    leftEyebrow.setEffect(null);
                    rightEyebrow.setStroke(Color.BLACK);
                    rightEyebrow.setFill(Color.BLACK);
                    rightEyebrow.setEffect(null);
                }
            }
        }
        else
        {
            if (numClubs == 1)
            {
                if (club0Activated)
                {
                    leftEyebrow.setStroke(gradientLine);
                    leftEyebrow.setFill(gradientLine);
                    leftEyebrow.setEffect(bloom);
                    rightEyebrow.setStroke(gradientLine);
                    rightEyebrow.setFill(gradientLine);
                    rightEyebrow.setEffect(bloom);
                }
                else
                {
                    // For the other types, inactive eyebrows go back to dark slate grey with no
                    // effect.
                    leftEyebrow.setStroke(Color.DARKSLATEGREY);
                    leftEyebrow.setFill(Color.DARKSLATEGREY);
                    leftEyebrow.setEffect(null);
                    rightEyebrow.setStroke(Color.DARKSLATEGREY);
                    rightEyebrow.setFill(Color.DARKSLATEGREY);
                    rightEyebrow.setEffect(null);
                } 
            }
            else if (numClubs == 2)
            {
                if (club1Activated)
                {
                    leftEyebrow.setStroke(gradientLine);
                    leftEyebrow.setFill(gradientLine);
                    leftEyebrow.setEffect(bloom);
                    rightEyebrow.setStroke(gradientLine);
                    rightEyebrow.setFill(gradientLine);
                    rightEyebrow.setEffect(bloom);
                }
                else
                {
                    leftEyebrow.setStroke(Color.DARKSLATEGREY);
                    leftEyebrow.setFill(Color.DARKSLATEGREY);
                    leftEyebrow.setEffect(null);
                    rightEyebrow.setStroke(Color.DARKSLATEGREY);
                    rightEyebrow.setFill(Color.DARKSLATEGREY);
                    rightEyebrow.setEffect(null);
                } 
            }
        }
        // DRAW BASED ON TYPE
        switch (type)
        {
            case 0:
                drawCard();
                break;
            case 1:
                drawCharacter();
                break;
            case 2:
                drawParcel();
                break;
            case 3:
                drawParagon();
                break;
            case 4:
                drawPyramid();
                break;
            case 5:
                drawDome();
                break;
            case 6:
                drawBowl();
                break;
            case 7:
                drawCoin();
                break;
            case 8:
                drawCircularLens();
                break;
            case 9:
                drawSquareLens();
                break;
            case 10:
                drawCardBin();
                break;
            case 11:
                drawCharacterBin();
                break;
            case 12:
                drawParcelBin();
                break;
            case 13:
                drawParagonBin();
                break;
            case 14:
                drawPyramidBin();
                break;
            case 20:
                drawTrashBin();
                break;
            case 21:
                //Goal
                drawGoalBin();
                break;
            case 22:
                //Score
                drawScoreBin();
                break;
            case 23:
                drawPulsar();
                break;
            case 24:
                drawPulsarBin();
                break;
            case 25:
                drawCoinBin();
                break;
            case 26:
                drawFileIcon();
                break;
        }
    }
    
    
    
    
    // INPUT BOX
    public HBox getInputBox()
    {
        return input;
    }
    
    /**
     * This only records the flag. The anchor moves on the next draw() call.
     */
    public void setDisplayInput(boolean value)
    {
        displayInput = value;
        if (debug) System.out.println("setDisplayInput: Piece " + this.ID + "(a " + this.type + ") displayInput set to " + this.displayInput);
    }
    
    public boolean getDisplayInput()
    {
        return displayInput;
    }
    
    public Polygon getChamber1Outline()
    {
        return chamber1Outline;
    }
    
    public boolean getDisplayBackground1()
    {
        return displayBackground1;
    }
    
    public void setDisplayBackground1(boolean value)
    {
        displayBackground1 = value;
        if (debug) System.out.println("setDisplayBackground1: Piece " + this.ID + "(a " + this.type + ") displayBackground1 set to " + this.displayBackground1);
        
        // Hiding background 1 raises the fill opacity to 0.9. Showing it returns it to 0.5.
        if (!value)
        {
            pieceFill1Transparency = .9;
        }
        else
        {
            pieceFill1Transparency = .5;
        }
        // Color is immutable, so a new Color is built. It keeps the current red, green and blue
        // and replaces only the opacity. For example, a fill at opacity 0.5 becomes the same
        // colour at 0.9 when the background is hidden.
        pieceFill1 = new Color(pieceFill1.getRed(), pieceFill1.getGreen(), pieceFill1.getBlue(), pieceFill1Transparency);
        // The piece is redrawn at once so the new opacity shows without waiting for the next
        // draw() call.
        draw();
    }
    
    public boolean getDisplayBackground2()
    {
        return displayBackground2;
    }
    
    public void setDisplayBackground2(boolean value)
    {
        displayBackground2 = value;
        if (debug) System.out.println("seetDisplayBackground2: Piece " + this.ID + "(a " + this.type + ") displayBackground2 set to " + this.displayBackground2);
        
        // Background 2 follows the same rule as background 1: 0.9 opacity when hidden, 0.5 when
        // shown.
        if (!value)
        {
            pieceFill2Transparency = .9;
        }
        else
        {
            pieceFill2Transparency = .5;
        }
        pieceFill2 = new Color(pieceFill2.getRed(), pieceFill2.getGreen(), pieceFill2.getBlue(), pieceFill2Transparency);
        // The piece is redrawn immediately after the opacity change.
        draw();
    }
    
    public Polygon getChamber1BackgroundTopSide()
    {
        return chamber1BackgroundTopSide;
    }
    
    public Polygon getChamber1BackgroundTopSideA()
    {
        return chamber1BackgroundTopSideA;
    }
    
    public Polygon getChamber1BackgroundTopSideB()
    {
        return chamber1BackgroundTopSideB;
    }
    
    public Polygon getChamber1BackgroundTopSideC()
    {
        return chamber1BackgroundTopSideC;
    }
    
    public Polygon getChamber1BackgroundRightSide()
    {
        return chamber1BackgroundRightSide;
    }
    
}
