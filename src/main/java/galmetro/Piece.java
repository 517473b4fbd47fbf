package galmetro;

import javafx.geometry.Insets;
import javafx.scene.control.TextField;
import javafx.scene.effect.Bloom;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Text;

/**
 * Holds the state and JavaFX shapes for one Piece: two chambers with their backgrounds, a figure
 * (body, eyes, limbs, dome bowls), two club labels and an input box. Field initializers run in
 * textual order before the constructor body, so every colour and gradient below is already built
 * when the constructor starts.
 */
public class Piece {
    
    /**
     * Sets the sentinels and the club, bloom and input-box defaults. The constructor body runs
     * after all field initializers, so it overrides them, as debug's initializer is overridden
     * here.
     */
    public Piece(boolean debugValue) {

        //debug enables diagnostic console output
        debug = debugValue;
        if (debug) {
            System.out.println("Piece(debugValue): Piece " + ID + "(a " + type + ") just created; debug set to " + debug);
        }
        
        // -1 marks "not set" for type and for every ID below.
        type = -1;
        deleted = false;

        content1ID = -1;
        content2ID = -1;
        containerID = -1;

        //Dummy clubs
        numClubs = 0;
        club0 = new Text();
        club1 = new Text();

        padding1 = 0;
        padding2 = 0;

        activated = false;
        club0Activated = false;
        club1Activated = false;
        // Bloom's threshold runs from 0 to 1, so 0.9 makes only the brightest pixels glow.
        bloom.setThreshold(0.9);

        input.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        // Pads all four sides of the HBox by 100 px.
        input.setPadding(new Insets(100));
    }
    
    private int ID;
    
    //type of Piece (-1 until set)
    private int type;
    
    //deleted is true if the Piece is deleted/discarded
    private boolean deleted;
    
    //crossedOut is true if the Piece is to be crossed out
    private boolean crossedOut;
    
    //highlighted is true if the Piece is highlighted
    private boolean highlighted = false;
    
    //displayInput is true while the user-input box is to be displayed
    private boolean displayInput = false;
    
    private boolean tall;
    
    //displayBackground1 is true when the background for chamber 1 is to be displayed
    private boolean displayBackground1 = true;
    
    //displayBackground2 is true when the background for chamber 2 is to be displayed
    private boolean displayBackground2 = true;
    
    private boolean maximized = false;
    
    //numClubs is the number of clubs the Piece currently has
    private int numClubs;
    
    //ID of the container Piece (or -1 if not contained in another Piece)
    private int containerID;
    
    private int cardID;
    private int cardNumber;
    private Text cardNumberText;
    private boolean first;

    private boolean locked;
    private boolean lockedBoxes;
    private boolean lockedCodeBox;
    private boolean lockedJustificationBoxes;
    
    private boolean activated;
    private boolean club0Activated;
    private boolean club1Activated;
    
    //letterMode is true if the Piece should be drawn with lettering
    private boolean letterMode = false;

    //debug enables diagnostic console output
    private boolean debug = false;

    // Create Bloom effect
    private final Bloom bloom = new Bloom();
    
    private int row;
    
    //input is the input bar of the Piece
    private HBox input = new HBox();
    
    //pieceAreaWidth is the area of the Piece that can be interacted with; pieceWidth is the width of the entire Piece image
    private double pieceX,pieceY,pieceAreaWidth,pieceWidth,pieceHeight,pieceCenterX,pieceCenterY;
    private double standardStrokeWidth = 2;
    private double characterStrokeWidth = 2;

    //NOTE: Depth is the distance from 'front' to 'back' of Pieces in pixels
    private double depth = 9;
    private double widthByDepth, widthByDepth1_5, widthByDepth1_3, widthByDepth0_8;
    
    private double cos60 = Math.cos(Math.PI / 3);
    private double sin60 = Math.sin(Math.PI / 3);
    
    private double cos60xWidthByDepth, cos60xWidthByDepth1_5, cos60xWidthByDepth1_3, cos60xWidthByDepth0_8, cos60xWidthByDepth0_9;

    private int locationPerspective = 0;

    private Text letter;
    private Text otherText;
    private Text thirdText;
    private Text fourthText;
    private Text fifthText;
    private Text sixthText;
    private TextField code;
    private TextField rule;
    private TextField lines;

    private int punkt0w = 0;
    
    //padding1 and padding2 are extra padding (in pixels) added to the Piece
    private double padding1;
    private double padding2;
    
    /**
     * These are alpha values, where 1 is opaque and 0 is invisible.
     */
    private double pieceFill1Transparency = 0.5;
    private double pieceFill2Transparency = 0.5;
    /**
     * This value is read only while the domeBowlFill colours are built. Changing it later does not
     * recolour them, because Color objects are immutable.
     */
    private double pieceFill3Transparency = 0.25;
    private double backgroundFillTransparency = 1;
    private Color pieceFill1Original = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(), pieceFill1Transparency);
    private Color pieceFill2Original = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(), pieceFill1Transparency);
    /**
     * Color is immutable, so sharing the instance with pieceFill1Original means reassigning
     * pieceFill1 never alters the original.
     */
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;

    private Color topSideFill = new Color(Color.LIGHTGREY.getRed(),Color.LIGHTGREY.getGreen(),Color.LIGHTGREY.getBlue(),backgroundFillTransparency);
    /**
     * Every channel passed to new Color must stay within 0..1, or the constructor throws
     * IllegalArgumentException. LIGHTGREY is 211/255 ≈ 0.827, so adding 0.1 gives ≈ 0.927.
     */
    private Color rightSideFill = new Color(Color.LIGHTGREY.getRed() + 0.1,Color.LIGHTGREY.getGreen() + 0.1,Color.LIGHTGREY.getBlue() + 0.1,backgroundFillTransparency);
    private Color otherSideFill = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(),backgroundFillTransparency);
    private Color backgroundLineColor = new Color(Color.DARKGREY.getRed(), Color.DARKGREY.getGreen(), Color.DARKGREY.getBlue(), 1);
    
    //eyeFillTransparency
    private double eyeFillTransparency = 0.5;
    
    //(each) eye is white by default
    private Color eyeFill = Color.WHITE;
    
    /**
     * PINK is (255,192,203), so green becomes ≈ 0.753 - 0.5 = 0.253 and blue ≈ 0.796 - 0.5 =
     * 0.296.
     */
    private Color pieceFillRed = new Color(1,Color.PINK.getGreen()-0.5,Color.PINK.getBlue()-0.5,1);
    private Color lensFillRed = new Color(1,Color.PINK.getGreen()-0.5,Color.PINK.getBlue()-0.5,0.9);
    private Color domeBowlFillRed = new Color(1,Color.PINK.getGreen()-0.5,Color.PINK.getBlue()-0.5,pieceFill3Transparency);
    private Color lensFillOrange = new Color(Color.ORANGE.getRed(),Color.ORANGE.getGreen(),Color.ORANGE.getBlue(),0.9);
    private Color domeBowlFillOrange = new Color(Color.ORANGE.getRed(),Color.ORANGE.getGreen(),Color.ORANGE.getBlue(),pieceFill3Transparency);
    private Color pieceFillYellow = new Color(Color.YELLOW.getRed(),Color.YELLOW.getGreen(),Color.YELLOW.getBlue(),0.75);
    private Color lensFillYellow = new Color(Color.YELLOW.getRed(),Color.YELLOW.getGreen(),Color.YELLOW.getBlue(),0.9);
    private Color domeBowlFillYellow = new Color(Color.YELLOW.getRed(),Color.YELLOW.getGreen(),Color.YELLOW.getBlue(),pieceFill3Transparency);

    /**
     * GREEN is (0,128,0), so the result is ≈ (0.2, 0.702, 0.2). Any offset that pushes a channel
     * past 1 would throw.
     */
    private Color pieceFillGreen = new Color(Color.GREEN.getRed() + 0.2,Color.GREEN.getGreen()+ 0.2,Color.GREEN.getBlue() + 0.2, 1);
    private Color lensFillGreen = new Color(Color.GREEN.getRed() + 0.2,Color.GREEN.getGreen() + 0.2,Color.GREEN.getBlue() + 0.2,0.9);
    private Color domeBowlFillGreen = new Color(Color.GREEN.getRed() + 0.2,Color.GREEN.getGreen() + 0.2,Color.GREEN.getBlue() + 0.2,pieceFill3Transparency);
    private Color lensFillBlue = new Color(Color.DEEPSKYBLUE.getRed(),Color.DEEPSKYBLUE.getGreen(),Color.DEEPSKYBLUE.getBlue(),0.9);
    private Color domeBowlFillBlue = new Color(Color.DEEPSKYBLUE.getRed(),Color.DEEPSKYBLUE.getGreen(),Color.DEEPSKYBLUE.getBlue(),pieceFill3Transparency);
    private Color lensFillBrown = new Color(Color.PERU.getRed(),Color.PERU.getGreen(),Color.PERU.getBlue(),0.9);
    private Color domeBowlFillBrown = new Color(Color.PERU.getRed(),Color.PERU.getGreen(),Color.PERU.getBlue(),pieceFill3Transparency);
    /**
     * DARKVIOLET is (148,0,211), so red becomes ≈ 0.580 + 0.2 = 0.780 and green 0.2. Blue is fixed
     * at 1.
     */
    private Color pieceFillPurple = new Color(Color.DARKVIOLET.getRed() + 0.2,Color.DARKVIOLET.getGreen() + 0.2,1,1);
    private Color lensFillPurple = new Color(Color.DARKVIOLET.getRed() + 0.2,Color.DARKVIOLET.getGreen() + 0.2,1,0.9);
    private Color domeBowlFillPurple = new Color(Color.DARKVIOLET.getRed() + 0.2,Color.DARKVIOLET.getGreen() + 0.2,1,pieceFill3Transparency);

    private Color lensFillPink = new Color(Color.PINK.getRed(),Color.PINK.getGreen(),Color.PINK.getBlue(),0.9);
    private Color domeBowlFillPink = new Color(Color.PINK.getRed(),Color.PINK.getGreen(),Color.PINK.getBlue(),pieceFill3Transparency);

    private Color eyeFillRed = new Color(1,1,1,eyeFillTransparency);
    /**
     * ORANGE and YELLOW have blue 0, so their eye fills get blue 0.7. PERU's blue, 63/255 ≈ 0.247,
     * becomes ≈ 0.947, still under 1.
     */
    private Color eyeFillOrange = new Color(1,1,Color.ORANGE.getBlue() + 0.7,eyeFillTransparency);
    private Color eyeFillYellow = new Color(1,1,Color.YELLOW.getBlue() + 0.7,1);
    private Color eyeFillGreen = new Color(1,1,Color.GREEN.getBlue() + 0.7,eyeFillTransparency);
    private Color eyeFillBlue = new Color(Color.DEEPSKYBLUE.getRed() + 0.7,1,1,eyeFillTransparency);
    private Color eyeFillBrown = new Color(1,1,Color.PERU.getBlue() + 0.7,eyeFillTransparency);
    private Color eyeFillPurple = new Color(1,Color.DARKVIOLET.getGreen() + 0.7,1,eyeFillTransparency);
    private Color eyeFillPink = new Color(1,1,1,eyeFillTransparency);

    private Color chambergonEyeFill = new Color(1,1,1,0.95);
    
    //(each) line is dark slate grey by default
    private Color lineColor1Original = Color.DARKSLATEGREY;
    private Color lineColor1 = lineColor1Original;
    private Color lineColor2 = Color.DARKSLATEGREY;
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(),Color.DARKSLATEGREY.getGreen(),Color.DARKSLATEGREY.getBlue(),0.95);
    /**
     * This copies lineColor2's channels. Java forbids a simple-name forward reference in a field
     * initializer, so lineColor2 must stay declared above this line.
     */
    private Color lineColor4 = new Color(lineColor2.getRed(),lineColor2.getGreen(),lineColor2.getBlue(),1);

    /**
     * Channels that would drop below 0 after subtracting are written as 0 instead, since new Color
     * rejects negatives. For example, ORANGE's red 1.0 - 0.3 = 0.7, and DEEPSKYBLUE's green ≈
     * 0.749 - 0.3 = 0.449.
     */
    private Color lineColorRed = new Color(Color.PINK.getRed() - 0.5,Color.PINK.getGreen() - 0.5,Color.PINK.getBlue()- 0.5,0.9);
    private Color lineColorOrange = new Color(Color.ORANGE.getRed()- 0.3,Color.ORANGE.getGreen() - 0.3,0,0.9);
    private Color lineColorYellow = new Color(Color.YELLOW.getRed() - 0.3,Color.YELLOW.getGreen()- 0.3,0,0.9);
    private Color lineColorGreen = new Color(0,Color.GREEN.getGreen() - 0.3,0,0.9);
    private Color lineColorBlue = new Color(0,Color.DEEPSKYBLUE.getGreen() - 0.3,Color.DEEPSKYBLUE.getBlue()- 0.3,0.9);
    private Color lineColorBrown = new Color(Color.PERU.getRed()- 0.3,Color.PERU.getGreen() - 0.3,0,0.9);
    private Color lineColorPurple = new Color(Color.DARKVIOLET.getRed()- 0.3,0,Color.DARKVIOLET.getBlue() - 0.3,0.9);
    private Color lineColorPink = new Color(Color.PINK.getRed() - 0.3,Color.PINK.getGreen()- 0.3,Color.PINK.getBlue()- 0.3,0.9);
    
    //rainbow colors
    private Color gradientRed = new Color(lensFillRed.getRed(),lensFillRed.getGreen(),lensFillRed.getBlue(),0.5);
    /**
     * The rainbow colours reuse the lens fills' RGB at alpha 0.5, so the lens fills must be
     * declared above them.
     */
    private Color gradientYellow = new Color(lensFillYellow.getRed(),lensFillYellow.getGreen(),lensFillYellow.getBlue(),0.5);
    private Color gradientBlue = new Color(lensFillBlue.getRed(),lensFillBlue.getGreen(),lensFillBlue.getBlue(),0.5);
    private Color gradientPurple = new Color(lensFillPurple.getRed(),lensFillPurple.getGreen(),lensFillPurple.getBlue(),0.5);
    
    /**
     * Alpha 0.25 is a literal here, not pieceFill3Transparency, so changing that field leaves
     * these gradient colours unchanged.
     */
    private Color gradientDomeBowlRed = new Color(lensFillRed.getRed(),lensFillRed.getGreen(),lensFillRed.getBlue(),0.25);
    private Color gradientDomeBowlYellow = new Color(lensFillYellow.getRed(),lensFillYellow.getGreen(),lensFillYellow.getBlue(),0.25);
    private Color gradientDomeBowlBlue = new Color(lensFillBlue.getRed(),lensFillBlue.getGreen(),lensFillBlue.getBlue(),0.25);
    private Color gradientDomeBowlPurple = new Color(lensFillPurple.getRed(),lensFillPurple.getGreen(),lensFillPurple.getBlue(),0.25);
    
    /**
     * Stop offsets must rise from 0 to 1. Purple sits at both ends, so the gradient starts and
     * ends on the same colour.
     */
    private Stop[] normalStops = {
      new Stop(0, gradientPurple),
      new Stop(0.25, gradientBlue),
      new Stop(0.5, gradientYellow),
      new Stop(0.75, gradientRed),
      new Stop(1, gradientPurple)
    };

    private Stop[] stopsDomeBowl = {
      new Stop(0, gradientDomeBowlPurple),
      new Stop(0.25, gradientDomeBowlBlue),
      new Stop(0.5, gradientDomeBowlYellow),
      new Stop(0.75, gradientDomeBowlRed),
      new Stop(1, gradientDomeBowlPurple)
    };
    private Stop[] stopsLines = {
      new Stop(0, lineColorPurple),
      new Stop(0.25, lineColorBlue),
      new Stop(0.5, lineColorYellow),
      new Stop(0.75, lineColorRed),
      new Stop(1, lineColorPurple)
    };

    //horizontal left-to-right gradients
    private LinearGradient gradient = new LinearGradient(0,0,1,0,true,CycleMethod.NO_CYCLE,normalStops);
    /**
     * The proportional flag (true) makes 0..1 span each shape's own bounds, so one gradient fits
     * shapes of any width. NO_CYCLE extends the end colours past the ends.
     */
    private LinearGradient gradientDomeBowl = new LinearGradient(0,0,1,0,true,CycleMethod.NO_CYCLE,stopsDomeBowl);
    private LinearGradient gradientLine = new LinearGradient(0,0,1,0,true,CycleMethod.NO_CYCLE,stopsLines);

    private Color activatedOutlineColor,activatedFillColor;

    private Polygon chamber1Outline;
    
    private Polygon chamber1BackgroundTopSide;
    private Polygon chamber1BackgroundTopSideA;
    private Polygon chamber1BackgroundTopSideB;
    private Polygon chamber1BackgroundTopSideC;
    private Polygon chamber1BackgroundRightSide;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;
    private Polygon chamber1BackgroundBackSide;
    
    //leftCrossOut and rightCrossOut are lines that are drawn across the Piece if it is to be crossed out
    private Polyline leftCrossOut;
    private Polyline rightCrossOut;
    
    //inputBoxAnchor is the line drawn between the input box and the rest of the Piece
    private Polyline inputBoxAnchor;
    
    private final Color darkGrayTransparent = new Color(Color.DARKGRAY.getRed(),Color.DARKGRAY.getGreen(),Color.DARKGRAY.getBlue(),0.7);
    
    //evaluated at construction time, when pieceX and pieceWidth are still 0
    private double point0_5x = pieceX + pieceWidth / 5.75;
    
    private double point1_0y;
    
    private double point1_5x;
    
    private double point2_0x;
    
    private double point2_5x;
    
    private double point3_5x;
    
    private double point4_0y;
    
    private double point5_0x;
    
    //center and boundaries of chamber 1
    private double chamber1CenterX;
    
    private double chamber1CenterY;
    
    private double chamber1Left;
    
    private double chamber1Right;
    
    private double chamber1Top;
    
    private double chamber1Bottom;
    
    //boundaries of chamber 1's background
    private double chamber1BackgroundLeft;
    
    private double chamber1BackgroundRight;
    
    private double chamber1BackgroundMiddleLeft;
    
    private double chamber1BackgroundMiddleRight;

    private double chamber1BackgroundBottomLeft;
    
    private double chamber1BackgroundBottomRight;
    
    private double chamber1BackgroundMidpoint;
    
    private double chamber1BackgroundTopLeft;
    
    private double chamber1BackgroundTopRight;
    
    private double chamber1BackgroundTop;
    
    private double chamber1BackgroundMiddleY;

    private double chamber1BackgroundBottom;

    //content1ID is the ID of the Piece contained in chamber 1 (or -1 if none)
    private int content1ID;

    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundBottomSideA;
    private Polygon chamber2BackgroundBottomSideB;
    private Polygon chamber2BackgroundBottomSideC;
    private Polygon chamber2BackgroundLeftSide;
    private Polygon chamber2BackgroundBackSide;

    //center and boundaries of chamber 2
    private double chamber2CenterX;
    
    private double chamber2CenterY;
    
    private double chamber2Left;
    
    private double chamber2Right;
    
    private double chamber2Top;
    
    private double chamber2Bottom;
    
    //boundaries of chamber 2's background
    private double chamber2BackgroundLeft;
    
    private double chamber2BackgroundRight;
    
    private double chamber2BackgroundMiddleLeft;
    
    private double chamber2BackgroundMiddleRight;
    
    private double chamber2BackgroundBottomLeft;
    
    private double chamber2BackgroundBottomRight;
    
    private double chamber2BackgroundMidpoint;
    
    private double chamber2BackgroundTopLeft;
    
    private double chamber2BackgroundTopRight;
    
    private double chamber2BackgroundTop;
    
    private double chamber2BackgroundMiddleY;
    
    private double chamber2BackgroundBottom;

    //content2ID is the ID of the Piece contained in chamber 2 (or -1 if none)
    private int content2ID;
    
    //leftEyebrow and rightEyebrow are lines drawn above the eyes
    private Ellipse body;
    private Ellipse back;
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow,rightEyebrow,mouth;
    
    //leftArm and rightArm are the arms; leftLeg and rightLeg are the legs
    private Polyline leftArm,rightArm,leftLeg,rightLeg;
    
    private CubicCurve domeBowl0;
    private CubicCurve domeBowl1;

    /**
     * Assigned once in the constructor. Being final, these references cannot be swapped for other
     * Text nodes.
     */
    private final Text club0;
    private final Text club1;
    private double pieceAreaCenterX,pieceAreaCenterY,pieceAreaTopLeftX,pieceAreaTopLeftY,pieceAreaTopRightX,pieceAreaTopRightY,pieceAreaBottomRightX,pieceAreaBottomRightY,pieceAreaBottomLeftX,pieceAreaBottomLeftY;
}
