/*
 * Computes the geometry and colours of one drawable piece and owns the JavaFX shapes, texts and
 * text fields that show it; getters hand out those objects, which draw() keeps changing in place.
 * An integer type decides which shapes the constructor allocates and which drawX method draw()
 * dispatches to. Bounds flow from pieceX, pieceY and pieceWidth through the setChamber…,
 * setPieceArea… and background setters, and several of these read sibling fields directly, so each
 * drawX calls them in a fixed order. Letters pick palette colours, and flags such as activated,
 * tall, numClubs and locationPerspective change outlines, glow, clubs and pseudo-3D backs on the
 * next draw.
 */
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
import javafx.scene.text.Font;
import javafx.geometry.Pos;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.text.FontWeight;

/**
 * Not a Node itself: each instance owns separate shapes, and a shape getter returns null when the
 * type's constructor branch never created that shape, for example getBody() on a type 2 piece.
 * pieceX and pieceY anchor everything. For types 1, 7 and 8 they are the centre of the main
 * ellipse. For types 5 and 6 pieceY is the chamber's bottom edge. For the other types they are the
 * top-left corner.
 */
public class Piece {
    
    /**
     * Identifier shown in every debug line and returned by getID. Neither constructor assigns it,
     * so it stays 0 until setID is called.
     */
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
    
    /**
     * Chooses the taller variant of types 5 and 6. setChamber1Top lifts the chamber top from 0.57
     * to 0.75 widths above pieceY. The dome and bowl curves bulge 0.24 instead of 0.15 widths. The
     * club glyphs grow and move outward. The piece area widens by 0.2 instead of 0.125 widths on
     * each club side.
     */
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
    /**
     * drawCard writes this number into cardNumberText on every draw, so it overwrites any string
     * stored earlier through setCardNumberText.
     */
    private int cardNumber;
    /**
     * The two-argument constructor creates this only for types 0, 20, 21, 22 and 26.
     * setCardNumberText and the draw methods of those types dereference it, so they need one of
     * these types.
     */
    private Text cardNumberText;
    private boolean first;

    private boolean locked;
    private boolean lockedBoxes;
    private boolean lockedCodeBox;
    private boolean lockedJustificationBoxes;
    
    /**
     * When true, the chambered types stroke their outlines with gradientLine and add bloom. The
     * character fills its body with activatedFillColor, and setLetter paints the letter with
     * activatedOutlineColor. Setting the flag does not redraw.
     */
    private boolean activated;
    /**
     * club0Activated makes club 0 glow in the draw methods, and for a piece with exactly one club,
     * draw() also uses it to light both eyebrows. club1Activated does the same for the second club
     * and for two-club eyebrows.
     */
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
    /**
     * Two-pixel width for most outlines and eyes. getBasicStrokeWidth returns it for every type
     * except 1.
     */
    private double standardStrokeWidth = 2;
    /**
     * Stroke width that drawCharacter applies to the character's body, arms and legs. It starts at
     * 2 and changes only through setCharacterStrokeWidth.
     */
    private double characterStrokeWidth = 2;

    //NOTE: Depth is the distance from 'front' to 'back' of Pieces in pixels
    private double depth = 9;
    /**
     * setBackgroundVariables derives these as pieceWidth divided by depth times the suffix factor.
     * With width 90 and depth 9 they are 10, 6.67 (1_5), 7.69 (1_3) and 12.5 (0_8). The background
     * setters use them as pixel offsets between a front edge and its back edge.
     */
    private double widthByDepth, widthByDepth1_5, widthByDepth1_3, widthByDepth0_8;
    
    /**
     * cos60 is 0.5 and sin60 is about 0.866. sin60 also sets the heights of the triangular types;
     * for example, chamber1Bottom of type 3 is pieceY + sin60·width/2.
     */
    private double cos60 = Math.cos(Math.PI / 3);
    private double sin60 = Math.sin(Math.PI / 3);
    
    /**
     * Each is half of the matching widthByDepth value, because cos60 is 0.5. With width 90 they
     * are 5, 3.33 (1_5), 3.85 (1_3), 6.25 (0_8) and 5.56 (0_9). The 0_9 value has no uncosined
     * partner field.
     */
    private double cos60xWidthByDepth, cos60xWidthByDepth1_5, cos60xWidthByDepth1_3, cos60xWidthByDepth0_8, cos60xWidthByDepth0_9;

    /**
     * Selects case 0 to 8 in setChamber1Background and setChamber2Background. Any other value
     * leaves the back-face bounds as they were, so the backgrounds keep their last shape.
     */
    private int locationPerspective = 0;

    /**
     * The two-argument constructor allocates letter for types 1, 5 to 9 and 26. setLetter and the
     * draw methods of types 1 and 5 to 9 read it, so they need it to be present.
     */
    private Text letter;
    /**
     * otherText exists for types 7, 21, 22 and 26. It holds the coin's second letter, the goal
     * label (starting as 'Par: '), the numeric score (starting as '0') and one line of the file
     * icon.
     */
    private Text otherText;
    /**
     * thirdText to sixthText are created for type 26 and read by drawFileIcon, which compares
     * thirdText and sixthText with fixed strings.
     */
    private Text thirdText;
    private Text fourthText;
    private Text fifthText;
    private Text sixthText;
    /**
     * The three text fields exist only for type 0. drawCard sizes and places them around the card.
     */
    private TextField code;
    private TextField rule;
    private TextField lines;

    private int punkt0w = 0;
    
    //padding1 and padding2 are extra padding (in pixels) added to the Piece
    private double padding1;
    /**
     * Only type 4 reads padding2. It uses padding2 instead of padding1 for the two top Y corners
     * of its piece area.
     */
    private double padding2;
    
    /**
     * setDisplayBackground1 and setDisplayBackground2 reapply these alphas to pieceFill1 and
     * pieceFill2: 0.5 while the back faces show, 0.9 while they are hidden.
     */
    private double pieceFill1Transparency = 0.5;
    private double pieceFill2Transparency = 0.5;
    /**
     * pieceFill3Transparency is read only by the field initialisers below, which bake 0.25 into
     * the domeBowlFill colours. Assigning it later would not change those colours.
     */
    private double pieceFill3Transparency = 0.25;
    /**
     * An alpha of 1 makes the three side fills opaque.
     */
    private double backgroundFillTransparency = 1;
    /**
     * Both originals take pieceFill1Transparency, so both start as white at alpha 0.5.
     * setLetterMode restores them when letter mode is switched on.
     */
    private Color pieceFill1Original = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(), pieceFill1Transparency);
    private Color pieceFill2Original = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(), pieceFill1Transparency);
    /**
     * pieceFill1 and pieceFill2 are the live fills of chamber 1 and chamber 2. setLetter,
     * setOtherText, setLetterMode and setDisplayBackground1/2 replace them, and the draw methods
     * read them.
     */
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;

    /**
     * Fills of the pseudo-3D faces. topSideFill paints top faces, rightSideFill right faces, and
     * otherSideFill bottom, left and back faces; all are outlined in backgroundLineColor.
     */
    private Color topSideFill = new Color(Color.LIGHTGREY.getRed(),Color.LIGHTGREY.getGreen(),Color.LIGHTGREY.getBlue(),backgroundFillTransparency);
    /**
     * Adding 0.1 lifts LIGHTGREY's components from about 0.827 to about 0.927. The JavaFX Color
     * constructor throws IllegalArgumentException for any component outside 0 to 1, which limits
     * every offset used in these colour fields.
     */
    private Color rightSideFill = new Color(Color.LIGHTGREY.getRed() + 0.1,Color.LIGHTGREY.getGreen() + 0.1,Color.LIGHTGREY.getBlue() + 0.1,backgroundFillTransparency);
    private Color otherSideFill = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(),backgroundFillTransparency);
    private Color backgroundLineColor = new Color(Color.DARKGREY.getRed(), Color.DARKGREY.getGreen(), Color.DARKGREY.getBlue(), 1);
    
    //eyeFillTransparency
    private double eyeFillTransparency = 0.5;
    
    //(each) eye is white by default
    private Color eyeFill = Color.WHITE;
    
    /**
     * The red colours use full red and pull PINK's green and blue down by 0.5, to about 0.253 and
     * 0.296. pieceFill… colours serve characters, lensFill… coins and lenses at alpha 0.9, and
     * domeBowlFill… domes and bowls at pieceFill3Transparency.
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
     * GREEN's components are 0, about 0.502 and 0, so adding 0.2 gives roughly 0.2, 0.7 and 0.2.
     */
    private Color pieceFillGreen = new Color(Color.GREEN.getRed() + 0.2,Color.GREEN.getGreen()+ 0.2,Color.GREEN.getBlue() + 0.2, 1);
    private Color lensFillGreen = new Color(Color.GREEN.getRed() + 0.2,Color.GREEN.getGreen() + 0.2,Color.GREEN.getBlue() + 0.2,0.9);
    private Color domeBowlFillGreen = new Color(Color.GREEN.getRed() + 0.2,Color.GREEN.getGreen() + 0.2,Color.GREEN.getBlue() + 0.2,pieceFill3Transparency);
    private Color lensFillBlue = new Color(Color.DEEPSKYBLUE.getRed(),Color.DEEPSKYBLUE.getGreen(),Color.DEEPSKYBLUE.getBlue(),0.9);
    private Color domeBowlFillBlue = new Color(Color.DEEPSKYBLUE.getRed(),Color.DEEPSKYBLUE.getGreen(),Color.DEEPSKYBLUE.getBlue(),pieceFill3Transparency);
    private Color lensFillBrown = new Color(Color.PERU.getRed(),Color.PERU.getGreen(),Color.PERU.getBlue(),0.9);
    private Color domeBowlFillBrown = new Color(Color.PERU.getRed(),Color.PERU.getGreen(),Color.PERU.getBlue(),pieceFill3Transparency);
    /**
     * Purple raises DARKVIOLET's red and green by 0.2 but sets blue to 1 outright.
     */
    private Color pieceFillPurple = new Color(Color.DARKVIOLET.getRed() + 0.2,Color.DARKVIOLET.getGreen() + 0.2,1,1);
    private Color lensFillPurple = new Color(Color.DARKVIOLET.getRed() + 0.2,Color.DARKVIOLET.getGreen() + 0.2,1,0.9);
    private Color domeBowlFillPurple = new Color(Color.DARKVIOLET.getRed() + 0.2,Color.DARKVIOLET.getGreen() + 0.2,1,pieceFill3Transparency);

    private Color lensFillPink = new Color(Color.PINK.getRed(),Color.PINK.getGreen(),Color.PINK.getBlue(),0.9);
    private Color domeBowlFillPink = new Color(Color.PINK.getRed(),Color.PINK.getGreen(),Color.PINK.getBlue(),pieceFill3Transparency);

    /**
     * drawCharacter paints the eyes with these through eyeFill. Most are near-white tints; orange,
     * for example, is 1, 1, 0.7 because ORANGE's blue is 0. Only yellow's is opaque; the rest use
     * eyeFillTransparency 0.5.
     */
    private Color eyeFillRed = new Color(1,1,1,eyeFillTransparency);
    private Color eyeFillOrange = new Color(1,1,Color.ORANGE.getBlue() + 0.7,eyeFillTransparency);
    private Color eyeFillYellow = new Color(1,1,Color.YELLOW.getBlue() + 0.7,1);
    private Color eyeFillGreen = new Color(1,1,Color.GREEN.getBlue() + 0.7,eyeFillTransparency);
    private Color eyeFillBlue = new Color(Color.DEEPSKYBLUE.getRed() + 0.7,1,1,eyeFillTransparency);
    private Color eyeFillBrown = new Color(1,1,Color.PERU.getBlue() + 0.7,eyeFillTransparency);
    private Color eyeFillPurple = new Color(1,Color.DARKVIOLET.getGreen() + 0.7,1,eyeFillTransparency);
    private Color eyeFillPink = new Color(1,1,1,eyeFillTransparency);

    /**
     * Near-opaque white used for the eyes of the chambered types, domes, bowls, coins and pulsars.
     */
    private Color chambergonEyeFill = new Color(1,1,1,0.95);
    
    //(each) line is dark slate grey by default
    private Color lineColor1Original = Color.DARKSLATEGREY;
    private Color lineColor1 = lineColor1Original;
    /**
     * lineColor1 colours the main outline, the mouth and the letter. lineColor2 colours the coin's
     * back and the clubs of domes and bowls. lineColor3 strokes the eyes of chambered types.
     * lineColor4 is lineColor2 at full alpha and is rebuilt at the end of setLetter.
     */
    private Color lineColor2 = Color.DARKSLATEGREY;
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(),Color.DARKSLATEGREY.getGreen(),Color.DARKSLATEGREY.getBlue(),0.95);
    private Color lineColor4 = new Color(lineColor2.getRed(),lineColor2.getGreen(),lineColor2.getBlue(),1);

    /**
     * Darker outline colours for each letter, at alpha 0.9, made by lowering the base colour's
     * components. For example, lineColorBlue is 0, about 0.449 and about 0.7, taken from
     * DEEPSKYBLUE's 0, 0.749 and 1.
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
     * Each gradient colour copies a lens fill's RGB at alpha 0.5, and the domeBowl set below uses
     * 0.25. The gradients are therefore fainter than the solid lens fills.
     */
    private Color gradientYellow = new Color(lensFillYellow.getRed(),lensFillYellow.getGreen(),lensFillYellow.getBlue(),0.5);
    private Color gradientBlue = new Color(lensFillBlue.getRed(),lensFillBlue.getGreen(),lensFillBlue.getBlue(),0.5);
    private Color gradientPurple = new Color(lensFillPurple.getRed(),lensFillPurple.getGreen(),lensFillPurple.getBlue(),0.5);
    
    private Color gradientDomeBowlRed = new Color(lensFillRed.getRed(),lensFillRed.getGreen(),lensFillRed.getBlue(),0.25);
    private Color gradientDomeBowlYellow = new Color(lensFillYellow.getRed(),lensFillYellow.getGreen(),lensFillYellow.getBlue(),0.25);
    private Color gradientDomeBowlBlue = new Color(lensFillBlue.getRed(),lensFillBlue.getGreen(),lensFillBlue.getBlue(),0.25);
    private Color gradientDomeBowlPurple = new Color(lensFillPurple.getRed(),lensFillPurple.getGreen(),lensFillPurple.getBlue(),0.25);
    
    /**
     * Five stops run purple, blue, yellow, red and back to purple, so both ends of a gradient
     * match.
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
    /**
     * The line stops use the per-letter line colours, so outlines follow the same rainbow order as
     * the fills.
     */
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
     * The true flag makes the coordinates proportional, so 0 to 1 spans the bounding box of
     * whichever shape is painted. One gradient object can therefore paint shapes of any size.
     */
    private LinearGradient gradientDomeBowl = new LinearGradient(0,0,1,0,true,CycleMethod.NO_CYCLE,stopsDomeBowl);
    private LinearGradient gradientLine = new LinearGradient(0,0,1,0,true,CycleMethod.NO_CYCLE,stopsLines);

    /**
     * activatedFillColor is derived from pieceFill1 at the end of setLetter. activatedOutlineColor
     * is set by setLetter for type 8 and by drawCharacter from pieceFill1 while activated. Both
     * stay null until one of those runs.
     */
    private Color activatedOutlineColor,activatedFillColor;

    /**
     * Outline of chamber 1. For types 5 and 6 it is a two-point line, and for type 7 it is the
     * grey rectangle behind both coin faces.
     */
    private Polygon chamber1Outline;
    
    /**
     * Pseudo-3D faces that join chamber 1's front outline to its inset back face. The A, B and C
     * parts serve only the pulsar's pointed top.
     */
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
    /**
     * The two cross-out lines run corner to corner across the card; drawCard places and styles
     * them.
     */
    private Polyline rightCrossOut;
    
    //inputBoxAnchor is the line drawn between the input box and the rest of the Piece
    private Polyline inputBoxAnchor;
    
    /**
     * Dark grey at 70% opacity, used as the stroke of the card's cross-out lines.
     */
    private final Color darkGrayTransparent = new Color(Color.DARKGRAY.getRed(),Color.DARKGRAY.getGreen(),Color.DARKGRAY.getBlue(),0.7);
    
    //evaluated at construction time, when pieceX and pieceWidth are still 0
    private double point0_5x = pieceX + pieceWidth / 5.75;
    
    /**
     * The point… fields hold x or y positions of the pulsar's outline vertices. drawPulsar
     * recomputes them from pieceX, pieceY, pieceWidth and pieceHeight before either background
     * setter reads them.
     */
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
    
    /**
     * The Middle fields mark where the pulsar's back face bends; only type 23 sets them.
     */
    private double chamber1BackgroundMiddleLeft;
    
    private double chamber1BackgroundMiddleRight;

    /**
     * BottomLeft and BottomRight are the lower back corners of the pulsar's upper half.
     */
    private double chamber1BackgroundBottomLeft;
    
    private double chamber1BackgroundBottomRight;
    
    /**
     * x of the back face's apex or point; the paragon, pyramid and pulsar cases set it.
     */
    private double chamber1BackgroundMidpoint;
    
    /**
     * TopLeft and TopRight split the pyramid's back apex into two points in perspectives 4, 7 and
     * 8. In the other perspectives both equal the midpoint.
     */
    private double chamber1BackgroundTopLeft;
    
    private double chamber1BackgroundTopRight;
    
    private double chamber1BackgroundTop;
    
    private double chamber1BackgroundMiddleY;

    private double chamber1BackgroundBottom;

    //content1ID is the ID of the Piece contained in chamber 1 (or -1 if none)
    private int content1ID;

    /**
     * Chamber 2's outline and faces. The BottomSide A, B and C parts serve only the pulsar's lower
     * point.
     */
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
    /**
     * back is the coin's second disc, centred one width to the right of body.
     */
    private Ellipse back;
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow,rightEyebrow,mouth;
    
    //leftArm and rightArm are the arms; leftLeg and rightLeg are the legs
    private Polyline leftArm,rightArm,leftLeg,rightLeg;
    
    /**
     * Two copies of one cubic curve for domes and bowls. domeBowl0 carries the colour or gradient
     * fill and stroke; domeBowl1 is always filled white.
     */
    private CubicCurve domeBowl0;
    private CubicCurve domeBowl1;

    /**
     * Both constructors create these for every type. A draw method turns them into '!' glyphs once
     * numClubs is 1 or 2, with club0 on the left and club1 on the right.
     */
    private final Text club0;
    private final Text club1;
    /**
     * Corners of the clickable piece area: the chamber bounds pushed outward by padding1 and, when
     * there are clubs, by a share of the width. Each getter recomputes its own corner.
     */
    private double pieceAreaCenterX,pieceAreaCenterY,pieceAreaTopLeftX,pieceAreaTopLeftY,pieceAreaTopRightX,pieceAreaTopRightY,pieceAreaBottomRightX,pieceAreaBottomRightY,pieceAreaBottomLeftX,pieceAreaBottomLeftY;

    
    /**
     * Creates an untyped piece (type -1) whose only shapes are the two club texts and the input
     * box, so draw() matches no type case for it.
     */
    public Piece(boolean debugValue) {

        //debug enables diagnostic console output
        debug = debugValue;
        // This debug line runs before type is set to -1, so it prints the field defaults.
        if (debug) {
            System.out.println("Piece(debugValue): Piece " + ID + "(a " + type + ") just created; debug set to " + debug);
        }
        
        // No switch in the class has a case for -1, so the geometry setters leave their fields at
        // 0 for this piece.
        type = -1;
        deleted = false;

        // -1 marks an empty chamber or the absence of a container.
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
        // A threshold of 0.9 lets only the brightest pixels of a bloomed shape glow.
        bloom.setThreshold(0.9);

        input.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        // Gives the input box 100 pixels of padding on each side; the other constructor sets no
        // padding.
        input.setPadding(new Insets(100));
    }
    
    // CONSTRUCTOR
    public Piece (int newType, boolean debugValue)
    {
        // Allocates only the shapes the chosen type's draw method uses, so a getter for any other
        // shape returns null. The bloom threshold here is 0.05, which makes nearly every lit pixel
        // of a bloomed shape glow; the other constructor uses 0.9.
        if (debug) System.out.println("Piece(newType, debugValue): Piece " + this.ID + "(a " + this.type + ") just created; debug set to " + this.debug);
       
        // INITIALIZE INTEGERS
        type = newType;
        
        // INITIALIZE BOOLEANS
        deleted = false;
        
        // INITIALIZE OTHERS      
        content1ID = - 1;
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
        // Created here for every type, so setUpInputBoxAnchor can fill it. The one-argument
        // constructor leaves it null.
        inputBoxAnchor = new Polyline();
        
        // INITIALIZE SCREEN     
        switch (type)
        {
            // Type 0, drawn by drawCard: a dotted rectangle with cross-out lines, a number and
            // three text fields.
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
            // Type 1, drawn by drawCharacter: an ellipse body with eyes, pupils, brows, mouth,
            // arms, legs and a letter.
            case 1:    
                // Initialize Ellipses
                this.body = new Ellipse();
                this.leftEye = new Ellipse();
                this.rightEye = new Ellipse();
               
                // Initialize Polygon and Lines
                this.leftEyebrow = new Polyline();
                // A width of 5 is temporary: setPieceWidth and drawCharacter later set both brows
                // to the left eye's radius.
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
            // Types 2, 3 and 4 (drawn by drawParcel, drawParagon and drawPyramid) share two
            // chamber outlines, five back faces per chamber, and a face.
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
            // Types 5 and 6 (drawDome, drawBowl): one chamber line, two copies of a curve, a
            // letter, a mouth and a face.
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
            // Type 7 (drawCoin): two discs, two letters, a mouth on the front disc, and rightArm
            // reused for the back disc's mark keyed by otherText.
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
            // Type 8 (drawCircularLens) has a body, a letter and a mouth but no eyes or brows.
            // draw() therefore relies on numClubs staying 0 for it.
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
            // Type 9 (drawSquareLens) gets the same set as type 8, but drawSquareLens draws the
            // square outline and leaves body untouched.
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
            // Bin types and types 15 to 19 get only two outlines. draw() has no case for 15 to 19.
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
            // Type 20's draw method relabels cardNumberText 'Trash' on every draw.
            case 20:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                break;
            // Type 21's small label starts as 'Par: '.
            case 21:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                this.otherText = new Text("Par: ");
                break;
             // Type 22 starts at '0' because drawScoreBin parses otherText as an integer on every
             // draw. Text that is not an integer makes Integer.parseInt throw
             // NumberFormatException.
             case 22:
                this.chamber1Outline = new Polygon();
                this.chamber2Outline = new Polygon();
                this.cardNumberText = new Text();
                this.otherText = new Text("0");
                break;
             // Type 23 (drawPulsar) also allocates the A, B and C face parts for its pointed ends.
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
             // Type 26 (drawFileIcon): the number text plus five more lines that drawFileIcon
             // stacks down the icon.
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
        // club0 and club1 are final, so each constructor assigns them exactly once, here after the
        // switch.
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
     * Changes type without allocating that type's shapes, except that 23 gets fresh A, B and C
     * face polygons. The new type's draw method needs its other shapes to exist already, for
     * example by constructing the piece with that type.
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
     * For any positive type, stores the club count and recomputes the four X corners of the piece
     * area, which widen by a share of the width when clubs appear. For type 0 or -1 only the debug
     * line runs.
     */
    public void setNumClubs(int newNumber)
    {
        if (type > 0)
        {
            numClubs = newNumber;
            // Of the corners, only the X ones depend on numClubs, so the Y corners are left to
            // their getters.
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
            // draw() passes the current anchor point. It becomes the line's origin only while the
            // input box has not been laid out (layoutX 0).
            this.setUpInputBoxAnchor(this.pieceX, this.pieceY);
        }
        // CLUBS      
        if (type == 1 || type == 5 || type == 6)
        {
            // For characters, domes and bowls, a single club drives the brows through
            // club0Activated and two clubs through club1Activated only. With no clubs the brows
            // keep whatever colour they had.
            if (numClubs == 1)
            {
                if (club0Activated)
                {
                    // A letter y or Y keeps the brows in lineColor1 instead of activatedFillColor.
                    // setLetter also gives y a half-transparent activated fill.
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
                    // Unlit brows on these types are plain black, with bloom removed.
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
            // Other types light their brows with the rainbow line gradient and rest them at dark
            // slate grey. These branches use the brows whenever numClubs is 1 or 2, so such a
            // count suits only types whose constructor created eyebrows.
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
            // Each type renders through its own method. Types 15 to 19 and -1 have no case, so
            // their shapes are left as they were.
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
            // The pulsar needs the A, B and C face polygons that its constructor branch or
            // setType(23) created.
            case 23:
                drawPulsar();
                break;
            case 24:
                drawPulsarBin();
                break;
            case 25:
                drawCoinBin();
                break;
            // drawFileIcon compares thirdText and sixthText, which exist only for a piece
            // constructed as type 26.
            case 26:
                drawFileIcon();
                break;
        }
    }
    
    
    
    
    // INPUT BOX
    public HBox getInputBox()
    {
        // Returns the same HBox for the piece's whole lifetime, so it can be placed once and
        // moved. setUpInputBoxAnchor reads its layout position and size.
        return input;
    }
    
    public void setDisplayInput(boolean value)
    {
        // Changing the flag does not redraw; the anchor line updates on the next draw().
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
        
        // Hiding the back faces raises chamber 1's fill to alpha 0.9, and showing them restores
        // 0.5; the colour's RGB is kept. A later setLetter replaces pieceFill1 with a palette
        // colour and that colour's own alpha.
        if (!value)
        {
            pieceFill1Transparency = .9;
        }
        else
        {
            pieceFill1Transparency = .5;
        }
        pieceFill1 = new Color(pieceFill1.getRed(), pieceFill1.getGreen(), pieceFill1.getBlue(), pieceFill1Transparency);
        // Redraws immediately so the new alpha shows. This runs the type's draw method, so the
        // piece must already have that type's shapes.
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
        
        // Same rule for chamber 2: alpha 0.9 when hidden, 0.5 when shown, RGB unchanged.
        if (!value)
        {
            pieceFill2Transparency = .9;
        }
        else
        {
            pieceFill2Transparency = .5;
        }
        pieceFill2 = new Color(pieceFill2.getRed(), pieceFill2.getGreen(), pieceFill2.getBlue(), pieceFill2Transparency);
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
    /**
     * Every shape getter returns the live object, so a node placed in a scene once follows later
     * draws. setType(23) and setThirdText to setSixthText are the setters that swap in new
     * objects.
     */
    public Polygon getChamber1BackgroundBottomSide(){return chamber1BackgroundBottomSide;}
    public Polygon getChamber1BackgroundLeftSide(){return chamber1BackgroundLeftSide;}
    public Polygon getChamber1BackgroundBackSide(){return chamber1BackgroundBackSide;}    
    public Polygon getChamber2Outline(){return chamber2Outline;}
    public Polygon getChamber2BackgroundTopSide(){return chamber2BackgroundTopSide;}
    public Polygon getChamber2BackgroundRightSide(){return chamber2BackgroundRightSide;}
    public Polygon getChamber2BackgroundBottomSide(){return chamber2BackgroundBottomSide;}
    public Polygon getChamber2BackgroundBottomSideA(){return chamber2BackgroundBottomSideA;}
    public Polygon getChamber2BackgroundBottomSideB(){return chamber2BackgroundBottomSideB;}
    public Polygon getChamber2BackgroundBottomSideC(){return chamber2BackgroundBottomSideC;}
    public Polygon getChamber2BackgroundLeftSide(){return chamber2BackgroundLeftSide;}
    public Polygon getChamber2BackgroundBackSide(){return chamber2BackgroundBackSide;}    
    
    public void setLocationPerspective(int value){
        // Takes effect on the next draw, because the two background setters switch on this value.
        this.locationPerspective = value; 
        if (debug)
            System.out.println("setLocationPerspective: Piece "+this.ID+"(a "+this.type+") locationPerspective set to "+this.locationPerspective);
    }
    public int getLocationPerspective(){return this.locationPerspective;}
    /**
     * The dome and bowl curves exist only for types 5 and 6; other types return null here.
     */
    public CubicCurve getDomeBowl0(){return domeBowl0;}
    public CubicCurve getDomeBowl1(){return domeBowl1;}
    public Polyline getLeftCrossOut(){return leftCrossOut;}
    public Polyline getRightCrossOut(){return rightCrossOut;}
    public Ellipse getBody(){return body;}
    public Ellipse getLeftEye(){return leftEye;}    
    public Polyline getLeftEyebrow(){return leftEyebrow;}
    public Ellipse getRightEye(){return rightEye;}    
    public Polyline getRightEyebrow(){return rightEyebrow;}
    public Ellipse getLeftPupil(){return leftPupil;}    
    public Ellipse getRightPupil(){return rightPupil;}
    public Polyline getMouth(){return mouth;}
    public Ellipse getBack(){return back;}
    public Polyline getLeftArm(){return leftArm;}
    public Polyline getRightArm(){return rightArm;}
    public Polyline getLeftLeg(){return leftLeg;}
    public Polyline getRightLeg(){return rightLeg;}
    
    public void setLetterMode(boolean value){
        this.letterMode = value; // letterMode changes how the letter is used
        if (debug)
            System.out.println("setLetterMode: Piece "+this.ID+"(a "+this.type+") letterMode set to "+this.letterMode);
        if (letterMode) { // entering letterMode resets the colours to the originals
            // Entering letter mode drops any palette colour: both fills return to translucent
            // white and both line colours to dark slate grey. Leaving letter mode changes no
            // colour at this point.
            this.pieceFill1 = pieceFill1Original;
            this.pieceFill2 = pieceFill2Original;
            this.lineColor1 = lineColor1Original;
            // lineColor2 is reset from lineColor1Original, which is the same dark slate grey
            // lineColor2 starts with.
            this.lineColor2 = lineColor1Original;
        }
        // Reapplies the current letter so that setLetter recolours or repositions it for the new
        // mode. In letter mode the letter is shown; outside it, the letter picks a palette colour.
        if (letter != null)
            setLetter (letter.getText());
        // The second letter is passed in lower case, so in letter mode the coin's back-mark switch
        // in drawCoin matches none of its upper-case cases; outside letter mode setOtherText
        // upper-cases it again. For goal and score bins the stored label is lower-cased too.
        if (otherText != null)
            setOtherText(otherText.getText().toLowerCase());
        // Final redraw; setLetter and setOtherText may already have drawn several times during
        // this call.
        draw();
    }
    public boolean getLetterMode(){return letterMode;}
   
    public void setLetter(String character) { 
        // Surrounding whitespace is removed, so ' r ' becomes 'r' and a blank string counts as
        // empty. Below, only the first character of a longer string is kept.
        character = character.trim();
        switch (type) {           
            case 1:
                // In letter mode the character shows the letter itself, in upper case, in a font
                // width/1.23 tall. It is placed at pieceX − width/3.5 and pieceY + width/3.5, e.g.
                // 20 px left of and below the centre for width 70. B, E and F start a little
                // further right, at width/4.
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    letter.setFont(new Font ("Times New Roman", pieceWidth/1.23));    
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    if (character.equals("B") || character.equals("E") || character.equals("F")) // certain letters need special placement
                        letter.setX(pieceX - (pieceWidth/4));
                    else    
                        letter.setX(pieceX - (pieceWidth/3.5));
                    letter.setY(pieceY + (pieceWidth/3.5));
                    // This break leaves the type switch, so the colour derivation after the switch
                    // still runs.
                    break;                  
                } else if (!letterMode && !character.isEmpty()) { // not letterMode, showing non-editing mode using letter, i.e. color
                    // Outside letter mode the letter picks a set of fill, eye fill and line
                    // colour. A letter other than B, G, Z, A, O, P, R or Y keeps the previous
                    // colours but is still stored, and drawCharacter shows its default face.
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    // Each matching case redraws at once and the method redraws again at the end,
                    // so a colour change draws twice.
                    switch (character) {
                        case "B":
                            // B, Z, A and O use plain opaque library colours for the body. G, P
                            // and R use the adjusted opaque fields, and Y uses the 75% yellow.
                            pieceFill1 = Color.DEEPSKYBLUE;
                            eyeFill = eyeFillBlue;
                            lineColor1 = lineColorBlue;
                            draw(); // piece needs to be redrawn to show different fill
                            break;   
                        case "G":
                            pieceFill1 = pieceFillGreen;
                            eyeFill = eyeFillGreen;
                            lineColor1 = lineColorGreen;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Z":
                            pieceFill1 = Color.PINK;
                            eyeFill = eyeFillPink;
                            lineColor1 = lineColorPink;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "A":
                            pieceFill1 = Color.PERU;
                            eyeFill = eyeFillBrown;
                            lineColor1 = lineColorBrown;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "O":
                            pieceFill1 = Color.ORANGE;
                            eyeFill = eyeFillOrange;
                            lineColor1 = lineColorOrange;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "P":
                            pieceFill1 = pieceFillPurple;
                            eyeFill = eyeFillPurple;
                            lineColor1 = lineColorPurple;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "R":
                            pieceFill1 = pieceFillRed;
                            eyeFill = eyeFillRed;
                            lineColor1 = lineColorRed;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Y":
                            pieceFill1 = pieceFillYellow;
                            eyeFill = eyeFillYellow;
                            lineColor1 = lineColorYellow;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                    }
                }
            break;
            case 5:
                // The font is set even when the letter is empty: width/5, e.g. 16 for width 80.
                letter.setFont(new Font ("Times New Roman", pieceWidth/5));           
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    character = Character.toString(character.charAt(0));
                    // In letter mode domes, bowls, coins and lenses store a lower-case letter.
                    // drawDome's mouth switch has only upper-case cases, so the mouth stays empty.
                    character = character.toLowerCase();
                    letter.setText(character);
                    // The same spot drawDome uses: 2 px right of pieceX and 2 px above pieceY,
                    // which for a dome is the chamber's bottom edge.
                    letter.setX(getPieceX()+2);
                    letter.setY(getPieceY()-2);
                    break;                 
                } else if (!letterMode && !character.isEmpty()) { // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            // Domes and bowls fill with the quarter-alpha palette colour.
                            // lineColor1 takes the stronger pieceFill or plain colour for the
                            // curve's outline, and lineColor2 the darker line colour used for the
                            // clubs.
                            pieceFill1 = domeBowlFillBlue;
                            lineColor1 = Color.DEEPSKYBLUE;
                            lineColor2 = lineColorBlue;
                            draw(); // piece needs to be redrawn to show different fill
                            break;   
                        case "G":
                            pieceFill1 = domeBowlFillGreen;
                            lineColor1 = pieceFillGreen;
                            lineColor2 = lineColorGreen;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Z":
                            pieceFill1 = domeBowlFillPink;
                            lineColor1 = Color.PINK;
                            lineColor2 = lineColorPink;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "A":
                            pieceFill1 = domeBowlFillBrown;
                            lineColor1 = Color.PERU;
                            lineColor2 = lineColorBrown;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "O":
                            pieceFill1 = domeBowlFillOrange;
                            lineColor1 = Color.ORANGE;
                            lineColor2 = lineColorOrange;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "P":
                            pieceFill1 = domeBowlFillPurple;
                            lineColor1 = pieceFillPurple;
                            lineColor2 = lineColorPurple;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "R":
                            pieceFill1 = domeBowlFillRed;
                            lineColor1 = pieceFillRed;
                            lineColor2 = lineColorRed;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Y":
                            pieceFill1 = domeBowlFillYellow;
                            lineColor1 = pieceFillYellow;
                            lineColor2 = lineColorYellow;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                    }
                }                
            break;
            case 6:
                letter.setFont(new Font ("Times New Roman", pieceWidth/5));   
                if (!character.equals("") && letterMode) { // letterMode, changing letter                    
                    character = Character.toString(character.charAt(0));
                    character = character.toLowerCase();
                    letter.setText(character);
                    letter.setX(getPieceX()+2);
                    // The bowl's letter sits width/7 below its chamber top, which getChamber1Top
                    // recomputes first. For width 80, not tall: pieceY − 45.6 + 11.4 = pieceY −
                    // 34.2.
                    letter.setY(getChamber1Top()+pieceWidth/7);
                    break;
                } else if (!letterMode && !character.isEmpty()) { // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            pieceFill1 = domeBowlFillBlue;
                            lineColor1 = Color.DEEPSKYBLUE;
                            lineColor2 = lineColorBlue;
                            draw(); // piece needs to be redrawn to show different fill
                            break;   
                        case "G":
                            pieceFill1 = domeBowlFillGreen;
                            lineColor1 = pieceFillGreen;
                            lineColor2 = lineColorGreen;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Z":
                            pieceFill1 = domeBowlFillPink;
                            lineColor1 = Color.PINK;
                            lineColor2 = lineColorPink;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "A":
                            pieceFill1 = domeBowlFillBrown;
                            lineColor1 = Color.PERU;
                            lineColor2 = lineColorBrown;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "O":
                            pieceFill1 = domeBowlFillOrange;
                            lineColor1 = Color.ORANGE;
                            lineColor2 = lineColorOrange;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "P":
                            pieceFill1 = domeBowlFillPurple;
                            lineColor1 = pieceFillPurple;
                            lineColor2 = lineColorPurple;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "R":
                            pieceFill1 = domeBowlFillRed;
                            lineColor1 = pieceFillRed;
                            lineColor2 = lineColorRed;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Y":
                            pieceFill1 = domeBowlFillYellow;
                            lineColor1 = pieceFillYellow;
                            lineColor2 = lineColorYellow;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                    }
                }          
            break;
            case 7: 
                // The coin gets no font or position here; drawCoin places both of its letters on
                // every draw.
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    character = Character.toString(character.charAt(0));
                    character = character.toLowerCase();
                    letter.setText(character);                        
                    break;                  
                } else if (!letterMode && !character.isEmpty()) { // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            // Lens-strength colours at alpha 0.9 fill the coin's front disc. The
                            // back disc's colour comes from setOtherText.
                            pieceFill1 = lensFillBlue;
                            lineColor1 = lineColorBlue;
                            draw(); // piece needs to be redrawn to show different fill
                            break;   
                        case "G":
                            pieceFill1 = lensFillGreen;
                            lineColor1 = lineColorGreen;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Z":
                            pieceFill1 = lensFillPink;
                            lineColor1 = lineColorPink;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "A":
                            pieceFill1 = lensFillBrown;
                            lineColor1 = lineColorBrown;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "O":
                            pieceFill1 = lensFillOrange;
                            lineColor1 = lineColorOrange;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "P":
                            pieceFill1 = lensFillPurple;
                            lineColor1 = lineColorPurple;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "R":
                            pieceFill1 = lensFillRed;
                            lineColor1 = lineColorRed;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Y":
                            pieceFill1 = lensFillYellow;
                            lineColor1 = lineColorYellow;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                    }
                }
            break;
           case 8:
                // The font is 1.2 widths tall; e.g. width 50 gives 60.
                letter.setFont(new Font ("Times New Roman", pieceWidth*1.2));
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    character = Character.toString(character.charAt(0));
                    character = character.toLowerCase();
                    letter.setText(character);
                    // Placed from body's centre as the last drawCircularLens left it, using the
                    // same offsets drawCircularLens applies.
                    letter.setX(body.getCenterX() - (pieceWidth*0.3));
                    letter.setY(body.getCenterY() + (pieceWidth*0.35));
                    break;
                } else if (!letterMode && !character.isEmpty()){ // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            pieceFill1 = lensFillBlue;
                            lineColor1 = lineColorBlue;
                            // Only the circular lens also records a matching library colour as
                            // activatedOutlineColor, which the code below uses while activated.
                            this.activatedOutlineColor = Color.BLUE;
                            draw(); // piece needs to be redrawn to show different fill
                            break;   
                        case "G":
                            pieceFill1 = lensFillGreen;
                            lineColor1 = lineColorGreen;
                            this.activatedOutlineColor = Color.GREEN;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Z":
                            pieceFill1 = lensFillPink;
                            lineColor1 = lineColorPink;
                            this.activatedOutlineColor = Color.PINK;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "A":
                            pieceFill1 = lensFillBrown;
                            lineColor1 = lineColorBrown;
                            this.activatedOutlineColor = Color.BROWN;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "O":
                            pieceFill1 = lensFillOrange;
                            lineColor1 = lineColorOrange;
                            this.activatedOutlineColor = Color.ORANGE;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "P":
                            pieceFill1 = lensFillPurple;
                            lineColor1 = lineColorPurple;
                            this.activatedOutlineColor = Color.PURPLE;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "R":
                            pieceFill1 = lensFillRed;
                            lineColor1 = lineColorRed;
                            this.activatedOutlineColor = Color.RED;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Y":
                            pieceFill1 = lensFillYellow;
                            lineColor1 = lineColorYellow;
                            this.activatedOutlineColor = Color.YELLOW;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                    }                                        
                }
                break;
            case 9: 
                letter.setFont(new Font ("Times New Roman", pieceWidth*1.2));
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    character = Character.toString(character.charAt(0));
                    character = character.toLowerCase();
                    letter.setText(character);
                    // The same placement drawSquareLens uses. getChamber1Bottom first recomputes
                    // the bottom as pieceY + width.
                    letter.setX(getPieceCenterX() - (pieceWidth*0.35));
                    letter.setY(getChamber1Bottom()-2);
                    break;
                } else if (!letterMode && !character.isEmpty()){ // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            pieceFill1 = lensFillBlue;
                            lineColor1 = lineColorBlue;
                            draw(); // piece needs to be redrawn to show different fill
                            break;   
                        case "G":
                            pieceFill1 = lensFillGreen;
                            lineColor1 = lineColorGreen;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Z":
                            pieceFill1 = lensFillPink;
                            lineColor1 = lineColorPink;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "A":
                            pieceFill1 = lensFillBrown;
                            lineColor1 = lineColorBrown;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "O":
                            pieceFill1 = lensFillOrange;
                            lineColor1 = lineColorOrange;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "P":
                            pieceFill1 = lensFillPurple;
                            lineColor1 = lineColorPurple;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "R":
                            pieceFill1 = lensFillRed;
                            lineColor1 = lineColorRed;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                        case "Y":
                            pieceFill1 = lensFillYellow;
                            lineColor1 = lineColorYellow;
                            draw(); // piece needs to be redrawn to show different fill
                            break;
                    }                                        
                }
                break;
        }

        // activated fill is a slightly lighter version of the current fill
        double newRed = pieceFill1.getRed() + .1;
        // Each channel of pieceFill1 is raised by 0.1 and clamped at 1, so the Color constructor
        // accepts it. pieceFillRed (1, 0.253, 0.296) becomes (1, 0.353, 0.396) at alpha 0.9.
        if (newRed > 1) { newRed = 1; }
        double newGreen = pieceFill1.getGreen() + .1;
        if (newGreen > 1) { newGreen = 1; }
        double newBlue = pieceFill1.getBlue() + .1;
        if (newBlue > 1) { newBlue = 1; }
        double transparency = .9;
        // A letter y or Y lowers the alpha to 0.5, so yellow (1, 1, 0) becomes (1, 1, 0.1) at 0.5.
        if (character.equalsIgnoreCase("y")) { transparency = .5; }
        activatedFillColor = new Color(newRed,newGreen,newBlue,transparency);
               
        // While activated the letter takes activatedOutlineColor; otherwise it is dark slate grey.
        // drawCharacter repaints a character's letter again on every draw.
        if (activated) {
            letter.setStroke(activatedOutlineColor);
            letter.setFill(activatedOutlineColor);
        } else {
            letter.setStroke(Color.DARKSLATEGREY);
            letter.setFill(Color.DARKSLATEGREY);
        }
        // lineColor4 tracks lineColor2 at full alpha and is refreshed only here.
        lineColor4 = new Color(lineColor2.getRed(),lineColor2.getGreen(),lineColor2.getBlue(),1);
        // Redraws after the letter colour is set. This also runs when no case above matched.
        draw();
        if (debug)
            System.out.println("setLetter: Piece "+this.ID+"(a "+this.type+") letter set to "+letter.getText());
    }    
    public Text getLetter(){ return letter; }
    public Text getClub0(){ return club0; }
    public Text getClub1(){ return club1; }
    /*
    Set/get pieceX
    */
    public void setPieceX(double newPieceX) {
        // Moving does not redraw; the shapes follow on the next draw().
        pieceX = newPieceX;
        if (debug) {
            System.out.println("setPieceX: Piece " + ID + "(a " + type +
            ") pieceX set to " + pieceX);
        }        
    }
    public double getPieceX(){ return pieceX; }
    /*
    Set/get pieceY
    */
    public void setPieceY(double newPieceY) {
        pieceY = newPieceY;
        
        if (debug) {
            System.out.println("setPieceY: Piece " + ID + "(a " + type +
            ") pieceY set to " + pieceY);
        }        
    }//setPieceY
    public double getPieceY(){
        return pieceY;
    }
    /*
    Set/get pieceWidth
    */
    public void setPieceWidth(double newPieceWidth) {
        pieceWidth = newPieceWidth;
        if (debug) {
            System.out.println("setPieceWidth: Piece " + ID + "(a " + type +
            ") pieceWidth set to " + pieceWidth);
        }        
        // Brow widths come from the left eye's current radius, which the previous draw set, so
        // they lag one draw behind a width change. A call before any draw gives width 0. Each
        // face-drawing method resets the brows itself.
        switch (type) {
        
            case 1: {
                // Characters use the full radius, e.g. 10 for an eye drawn at width 70. The other
                // face-bearing types divide the radius by 1.35.
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX());
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX());
                break;
            }
            case 7: {
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                break;
            }     
            case 4: {
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                break;
            }      
            case 2: {
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                break;
            }      
            case 3: {
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);                
                break;
            }
            case 5: {
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);                
                break;
            }
            case 6:{
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);                
                break;
            }
            case 23: {
                leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35d);
                break;
            }
        }//switch
                
    }
    public double getPieceWidth() {
        return pieceWidth;
    }
    public double getPieceAreaWidth(){
        // Width between the two bottom corners, which include padding and any club margin. A
        // club-less character of width 60 spans pieceX ± 46.15, giving 92.3.
        pieceAreaWidth = getPieceAreaBottomRightX() - 
                         getPieceAreaBottomLeftX();
        return pieceAreaWidth;
    }     
    public double getBasicStrokeWidth() {
        // A character's stroke scales with its size, width/12.5, e.g. 5 for width 62.5. Every
        // other type gets the fixed 2.
        if (type == 1) {
            return pieceWidth/12.5d;
        } else {
        return standardStrokeWidth;
        }
        
    }
    public void setCharacterStrokeWidth(double value){
        characterStrokeWidth = value;
        if (debug) {
            System.out.println("setCharacterStrokeWidth: Piece " + ID + "(a " + type +
            ") characterStrokeWidth set to " + characterStrokeWidth);
        }        
    }        
    public double getCharacterStrokeWidth() {
        return characterStrokeWidth;
    }
    
    public double getPieceHeight() {
        // Recomputed on each read from fields that the draw methods keep current.
        setPieceHeight();
        return pieceHeight;
    }
    public void setPieceHeight() {
        // Reads chamber and piece-area fields without recomputing them, so the result matches the
        // last draw or getter call. Types without a case, such as 8 and 9, leave pieceHeight
        // unchanged.
        switch (type) {
            case 0: {
                pieceHeight = chamber1Bottom - chamber1Top; 
                break;
            }           
            case 7:
            case 6:
            case 1:
            case 2:
            case 3: 
            case 4: 
            case 5: {
                // Reads pieceAreaBottomLeftY and pieceAreaTopLeftY as fields, last set by their
                // getters.
                pieceHeight = pieceAreaBottomLeftY - pieceAreaTopLeftY;
                break;
            }            
            case 24:
            case 25:
            case 26: 
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                pieceHeight = chamber1Bottom - chamber1Top; 
                break;
            }           
            case 23: {
                // A pulsar's height spans both chambers, from the top of chamber 1 to the bottom
                // of chamber 2: about 106.2 for width 92.
                pieceHeight = chamber2Bottom - chamber1Top; 
                break;
            }            
            case 21:
            case 22: 
            case 20: {
                pieceHeight = chamber1Bottom - chamber1Top; 
                break;
            }
        }
        if (debug) {
            System.out.println("setPieceHeight: Piece " + ID + "(a " + type +
                ") pieceHeight set to " + pieceHeight);
        }
    }
    public void setPieceCenterX() {
        // Characters and circular lenses are centred on pieceX. Other types measure the centre
        // from their left edge, e.g. pieceX + 45 for width 90.
        if (type == 1 || type == 8) {
            pieceCenterX = pieceX;
        } else {
            pieceCenterX = pieceX + pieceWidth/2.0;
        }
        if (debug) {
            System.out.println("setPieceCenterX: Piece " + ID + "(a " + type +
            ") pieceCenterX set to " + pieceCenterX);
        }        
    }        
    public double getPieceCenterX() {
        setPieceCenterX();
        
        return pieceCenterX;
    }        
    public void setPieceCenterY() {
        // Characters and square lenses use pieceY itself. Other types take the midpoint of pieceY
        // and a freshly computed chamber2Bottom, e.g. pieceY + 27 for a parcel of width 90 whose
        // bottom is at +54.
        if (type == 1 || type == 9) {
            pieceCenterY = pieceY;
        } else {
            pieceCenterY = (getPieceY() + getChamber2Bottom())/2.0;
        }
        if (debug) {
            System.out.println("setPieceCenterY: Piece " + ID + "(a " + type +
            ") pieceCenterY set to " + pieceCenterY);
        }          
    }       
    public double getPieceCenterY() {
        setPieceCenterY();
        return pieceCenterY;
    }     
    public void setChamber1CenterX() {
        // Reads chamber1Left and chamber1Right as fields, so their setters must run first.
        // setChamber1CenterY and the chamber 2 versions follow the same rule.
        chamber1CenterX = (chamber1Left + chamber1Right) / 2d;
        if (debug) {
            System.out.println("setChamber1CenterX: Piece " + ID + "(a " + type +
            ") chamber1CenterX set to " + chamber1CenterX);
        }          
    }
    public double getChamber1CenterX() {
        setChamber1CenterX();
        return chamber1CenterX;
    }
    public void setChamber1CenterY() {
        
        chamber1CenterY = ( chamber1Top + chamber1Bottom) / 2d;
        if (debug) {
            System.out.println("setChamber1CenterY: Piece " + ID + "(a " + type +
            ") chamber1CenterY set to " + chamber1CenterY);
        }        
    }
    public double getChamber1CenterY() {
        setChamber1CenterY();
        return chamber1CenterY;
    }
    public void setChamber2CenterX() {
        
        chamber2CenterX = ( chamber2Left+ chamber2Right) / 2.0d;
        if (debug) {
            System.out.println("setChamber2CenterX: Piece " + ID + "(a " + type +
            ") chamber2CenterX set to " + chamber2CenterX);
        }          
    }
    public double getChamber2CenterX() {
        setChamber2CenterX(); 
        return chamber2CenterX;
    }
    public void setChamber2CenterY() {
        
        chamber2CenterY = ( chamber2Top + chamber2Bottom) / 2.0d;
        if (debug) {
            System.out.println("setChamber2CenterY: Piece " + ID + "(a " + type +
            ") chamber2CenterY set to " + chamber2CenterY);
        }        
    }
    public double getChamber2CenterY() {
        setChamber2CenterY();
        return chamber2CenterY;
    }            
    public void setChamber1Left() {
        // Sets chamber 1's left edge for each type. Types without a case (15 to 19, -1) keep the
        // last value.
        switch (type) {
            case 4: {
                // The pyramid's top chamber starts a quarter width in, so its triangle spans the
                // middle half of the base: pieceX + 20 to pieceX + 60 for width 80.
                chamber1Left = pieceX + pieceWidth/4.0d;
                break;
            }
            case 2: {
                chamber1Left = pieceX;
                break;
            }   
            case 3: {
                chamber1Left = pieceX;
                break;
            }            
            case 10: {
                chamber1Left = pieceX;
                break;
            }                
            case 1: {
                // A character's chamber is its piece area, so this left edge includes padding and
                // any club margin.
                chamber1Left = getPieceAreaBottomLeftX();
                break;            
            }            
           case 9: {
                chamber1Left = pieceX;
                break;
            }  
            case 8: {
                // Coins and circular lenses are centred on pieceX, so their left edge lies half a
                // width to the left.
                chamber1Left = pieceX - pieceWidth/2.0d;
                break;
            }  
            case 7: {
                chamber1Left = pieceX - pieceWidth/2.0d;
                break;
            }  
            case 5: {
                chamber1Left = pieceX;
                break;
            }            
            case 6: {
                chamber1Left = pieceX;
                break;
            }  
            case 0: {
                chamber1Left = pieceX;
                break;
            }            
            case 11:
            case 12:
            case 13:
            case 14: {
                chamber1Left = pieceX;
                break;
            }            
            case 22:
            case 21:
            case 20: {
                chamber1Left = pieceX;
                break;
            }             
            case 25:
            case 24: {
                chamber1Left = pieceX;
                break;
            }                    
            case 26: {
                chamber1Left = pieceX;
                break;
            }              
            case 23: {
                chamber1Left = pieceX;
                break;
            }                                             
        }
        if (debug) {
           System.out.println("setChamber1Left: Piece " + ID + "(a " + type +
           ") chamber1Left set to " + chamber1Left); 
        }
    }//setChamber1Left    
    public void setBackgroundVariables(){
        // Must run before either background setter, because both read these fields; each
        // face-building draw method calls it after the chamber bounds. For width 90: widthByDepth
        // 10, 0_8 12.5, 1_3 7.69, 1_5 6.67.
        widthByDepth = pieceWidth / depth;
        widthByDepth0_8 = pieceWidth / (depth * 0.8);
        widthByDepth1_3 = pieceWidth / (depth * 1.3);
        widthByDepth1_5 = pieceWidth / (depth * 1.5);
        cos60xWidthByDepth = cos60 * (widthByDepth);
        // The 0_9 variant is kept only in its cosined form: 0.5 × 90/8.1 ≈ 5.56 for width 90.
        cos60xWidthByDepth0_9 = cos60 * (pieceWidth / (depth * 0.9));
        cos60xWidthByDepth1_5 = cos60 * widthByDepth1_5;
        cos60xWidthByDepth1_3 = cos60 * widthByDepth1_3;
        cos60xWidthByDepth0_8 = cos60 * widthByDepth0_8;
    }

    /**
     * Set the background bounds for chamber 1
     */
    public void setChamber1Background(){
        // Reads the chamber 1 bounds, chamber1CenterX, the widthByDepth family and, for the
        // pulsar, the point fields, all as fields. Types other than 2, 3, 4 and 23 leave every
        // background field unchanged.
        switch (locationPerspective){
            // Each perspective case sets the same fields for the parcel (2), paragon (3), pyramid
            // (4) and pulsar (23); the cases differ in which edges are inset or shifted.
            case 0:{
                switch (type) {
                	// Parcel, perspective 0: the back is inset by widthByDepth at left, top and
                	// bottom and is flush on the right. With chamber 1 at 100–145 by 100–154 and
                	// width 90, the back spans 110–145 by 110–144.
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    // Paragon, perspective 0: the back's left edge moves in by cos60·d + d and its
                    // right edge by cos60·d, with d = widthByDepth1_3. Width 90 gives 3.85 + 7.69
                    // = 11.54 and 3.85.
                    case 3:{
                        chamber1BackgroundLeft = (chamber1Left + cos60xWidthByDepth1_3) + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth1_3;
                        // The back apex shifts right of the front apex by the same cos60 share, so
                        // setChamber1CenterX must run before this.
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth1_3;
                        chamber1BackgroundTop = chamber1Top + widthByDepth1_5;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth1_5;
                        break;
                    }
                    // Pyramid, perspective 0: a single back apex at the chamber centre (TopLeft
                    // and TopRight both equal it), lowered by widthByDepth, with a base flush with
                    // the front.
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right - widthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    // Pulsar: the corners come from the point fields drawPulsar computes just
                    // before this call. BottomLeft stays at point0_5x and BottomRight at
                    // point3_5x.
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8;
                        // The back's shoulder line lies one widthByDepth below the front's
                        // point1_0y.
                        chamber1BackgroundMiddleY = point1_0y + widthByDepth;
                        chamber1BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8;
                        chamber1BackgroundBottomRight = point3_5x;
                        break;
                    }
                }
                break;
            }
            // Perspective 1 shifts the parcel's whole back right by widthByDepth, so its right
            // edge goes past the front's right edge.
            case 1:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right + widthByDepth;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = (chamber1Left + cos60xWidthByDepth1_3) + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth1_3;
                        chamber1BackgroundTop = chamber1Top + widthByDepth1_5;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth1_5;
                        break;
                    }
                    // Pyramid, perspective 1: the back's left edge is derived from chamber 2's
                    // bounds. The apex x lies sin60 × (chamber1Bottom − back top)/1.5 to the right
                    // of that edge, and the top is lowered by 0.8 widthByDepth.
                    case 4:{
                        chamber1BackgroundLeft = chamber2Left + cos60xWidthByDepth + widthByDepth + sin60*(chamber2Bottom-chamber2Top)/2;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top + widthByDepth*.8;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundMidpoint = chamber1BackgroundLeft + sin60*(chamber1Bottom-chamber1BackgroundTop)/1.5;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber1BackgroundMiddleY = point1_0y + widthByDepth;
                        chamber1BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundMiddleRight = point2_5x + cos60xWidthByDepth0_8;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8;
                        chamber1BackgroundBottomRight = point3_5x;
                        break;
                    }    
                }
                break;
            }
            // Perspective 2 mirrors perspective 1 for the parcel: the back is flush on the left
            // and inset on the right.
            case 2:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left;
                        chamber1BackgroundRight = chamber1Right - widthByDepth;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth1_3;
                        chamber1BackgroundRight = (chamber1Right - cos60xWidthByDepth1_3) - widthByDepth1_3;
                        chamber1BackgroundMidpoint = (chamber1CenterX - cos60xWidthByDepth1_3);
                        chamber1BackgroundTop = chamber1Top + widthByDepth1_5;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth1_5;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left;
                        chamber1BackgroundTop = chamber1Top + widthByDepth*.8;
                        chamber1BackgroundRight = chamber2Right - cos60xWidthByDepth - widthByDepth - sin60*(chamber2Bottom - chamber2Top)/2;
                        chamber1BackgroundMidpoint = chamber1BackgroundRight - sin60*(chamber1Bottom - chamber1BackgroundTop)/1.5;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8;
                        chamber1BackgroundMiddleY = point1_0y + widthByDepth;
                        chamber1BackgroundMiddleLeft = point1_5x - cos60xWidthByDepth0_8;
                        chamber1BackgroundMidpoint = (chamber1CenterX - cos60xWidthByDepth0_8);
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundMiddleRight = point2_5x - cos60xWidthByDepth0_8;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber1BackgroundBottomRight = point3_5x - widthByDepth;
                        break;
                    }  
                }
                break;
            }
            case 3:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top + widthByDepth1_5;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left - cos60xWidthByDepth + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right + cos60xWidthByDepth - widthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom + widthByDepth;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8;
                        chamber1BackgroundMiddleY = point1_0y + widthByDepth;
                        chamber1BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8;
                        chamber1BackgroundBottomRight = point3_5x;
                        break;
                    }  
                }
                break;
            }
            case 4:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth1_3;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth1_5;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_9;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_9;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint - cos60xWidthByDepth;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint + cos60xWidthByDepth;
                        chamber1BackgroundTop = chamber1Top + sin60*widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        chamber1BackgroundLeft = chamber1Left + widthByDepth0_8;
                        chamber1BackgroundMiddleY = point1_0y;
                        chamber1BackgroundMiddleLeft = point1_5x;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundMiddleRight = point2_5x;
                        chamber1BackgroundRight = chamber1Right - widthByDepth0_8;
                        chamber1BackgroundBottomRight = point3_5x - widthByDepth;
                        break;
                    }  
                }
                break;
            }
            case 5:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top + widthByDepth1_5;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left - cos60xWidthByDepth + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right + cos60xWidthByDepth;
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom + widthByDepth;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber1BackgroundMiddleY = point1_0y + widthByDepth;
                        chamber1BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundMiddleRight = point2_5x + cos60xWidthByDepth0_8;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8;
                        chamber1BackgroundBottomRight = point3_5x;
                        break;
                    }  
                }
                break;
            }
            case 6:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left;
                        chamber1BackgroundRight = chamber1Right - widthByDepth;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top + widthByDepth1_5;
                        chamber1BackgroundBottom = chamber1Bottom;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left - cos60xWidthByDepth;
                        chamber1BackgroundRight = chamber1Right + cos60xWidthByDepth- widthByDepth1_3;
                        chamber1BackgroundMidpoint = chamber1CenterX - cos60xWidthByDepth;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom + widthByDepth;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x;
                        chamber1BackgroundBottom = chamber1Bottom;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8;
                        chamber1BackgroundMiddleY = point1_0y + widthByDepth;
                        chamber1BackgroundMiddleLeft = point1_5x - cos60xWidthByDepth0_8;
                        chamber1BackgroundMidpoint = chamber1CenterX - cos60xWidthByDepth0_8;
                        chamber1BackgroundTop = chamber1Top + widthByDepth;
                        chamber1BackgroundMiddleRight = point2_5x - cos60xWidthByDepth0_8;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber1BackgroundBottomRight = point3_5x - widthByDepth;
                        break;
                    }  
                }
                break;
            }
            case 7:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left;
                        chamber1BackgroundRight = chamber1Right - widthByDepth;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left;
                        chamber1BackgroundRight = (chamber1Right - widthByDepth1_3);
                        chamber1BackgroundMidpoint = chamber1CenterX - cos60xWidthByDepth1_3;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth1_5;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_9;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_9;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint - cos60xWidthByDepth;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint + cos60xWidthByDepth;
                        chamber1BackgroundTop = chamber1Top + sin60*widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8;
                        chamber1BackgroundMiddleY = point1_0y;
                        chamber1BackgroundMiddleLeft = point1_5x;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundMiddleRight = point2_5x;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber1BackgroundBottomRight = point3_5x - widthByDepth;
                        break;
                    }  
                }
                break;
            }
            case 8:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 3:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth1_3;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundMidpoint = chamber1CenterX + cos60xWidthByDepth1_3;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth1_5;
                        break;
                    }
                    case 4:{
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_9;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_9;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint - cos60xWidthByDepth;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint + cos60xWidthByDepth;
                        chamber1BackgroundTop = chamber1Top + sin60*widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        break;
                    }
                    case 23:{
                        chamber1BackgroundBottomLeft = point0_5x + widthByDepth;
                        chamber1BackgroundBottom = chamber1Bottom - widthByDepth;
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber1BackgroundMiddleY = point1_0y;
                        chamber1BackgroundMiddleLeft = point1_5x;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        chamber1BackgroundTop = chamber1Top;
                        chamber1BackgroundMiddleRight = point2_5x;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_8;
                        chamber1BackgroundBottomRight = point3_5x;
                        break;
                    }  
                }
                break;
            }    
        }
    }

    // Sets the second chamber's background bounds for the current perspective and piece type.
    public void setChamber2Background() {
        switch (locationPerspective) {
            case 0:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left + widthByDepth1_3;
                        chamber2BackgroundRight = chamber1Right - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth - widthByDepth;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 1:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_5;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundRight = chamber1Right;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth + widthByDepth;
                        chamber2BackgroundLeft = chamber2BackgroundBottomLeft + sin60 * (chamber2Bottom - chamber2Top) / 2;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x + cos60xWidthByDepth0_8;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 2:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth - widthByDepth;
                        chamber2BackgroundRight = chamber2BackgroundBottomRight - sin60 * (chamber2Bottom - chamber2Top) / 2;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x - cos60xWidthByDepth0_8;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber2BackgroundTopRight = point3_5x - widthByDepth;
                }
                break;
            case 3:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left - cos60xWidthByDepth + widthByDepth1_3;
                        chamber2BackgroundRight = chamber1Right + cos60xWidthByDepth - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + cos60xWidthByDepth + widthByDepth1_5;
                        chamber2BackgroundBottom = chamber2Bottom;
                        chamber2BackgroundLeft = chamber2Left + widthByDepth + widthByDepth1_5;
                        chamber2BackgroundMiddleY = point4_0y;
                        chamber2BackgroundMiddleLeft = point1_5x;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundMiddleRight = point2_5x;
                        chamber2BackgroundRight = chamber2Right - widthByDepth - widthByDepth1_5;
                        chamber2BackgroundTopRight = point3_5x - cos60xWidthByDepth - widthByDepth1_5;
                }
                break;
            case 4:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left;
                        chamber2BackgroundRight = chamber1Right;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9;
                        chamber2BackgroundTop = chamber1Bottom;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 5:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left - cos60xWidthByDepth + widthByDepth1_3;
                        chamber2BackgroundRight = chamber1Right + cos60xWidthByDepth;
                        chamber2BackgroundBottomRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        chamber2BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber2BackgroundMiddleY = point4_0y;
                        chamber2BackgroundMiddleLeft = point1_5x;
                        chamber2BackgroundMidpoint = chamber2CenterX;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundMiddleRight = point2_5x;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 6:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left - cos60xWidthByDepth;
                        chamber2BackgroundRight = chamber1Right + cos60xWidthByDepth - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottomLeft = chamber2Left;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y;
                        chamber2BackgroundMiddleLeft = point1_5x;
                        chamber2BackgroundMidpoint = chamber2CenterX;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundMiddleRight = point2_5x;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber2BackgroundTopRight = point3_5x - widthByDepth;
                        break;
                }
                break;
            case 7:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left;
                        chamber2BackgroundRight = chamber1Right - cos60xWidthByDepth1_5;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9 - widthByDepth;
                        chamber2BackgroundTop = chamber1Bottom;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x - cos60xWidthByDepth0_8;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint - cos60xWidthByDepth0_8;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber2BackgroundTopRight = point3_5x -widthByDepth1_5;
                        break;
                }
                break;
            case 8:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left + cos60xWidthByDepth1_5;
                        chamber2BackgroundRight = chamber1Right;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9;
                        chamber2BackgroundTop = chamber1Bottom;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9 + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + widthByDepth1_5;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint + cos60xWidthByDepth0_8;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x + cos60xWidthByDepth0_8;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
        }
    }
    public double getChamber1Left(){
        setChamber1Left();
        return chamber1Left;
    }
    
    public void setChamber1Right(){
        switch (type){
            case 0: chamber1Right = pieceX + pieceWidth; break;
            case 1: chamber1Right = getPieceAreaBottomRightX(); break;
            case 2: chamber1Right = pieceX + pieceWidth/2; break;
            case 3: chamber1Right = pieceX + pieceWidth/2; break;
            case 4: chamber1Right = pieceX + 3*(pieceWidth/4); break;
            case 5: chamber1Right = pieceX + pieceWidth; break;
            case 6: chamber1Right = pieceX + pieceWidth; break;
            case 7: chamber1Right = pieceX + pieceWidth/2; break;
            case 8: chamber1Right = pieceX + pieceWidth/2; break;
            case 9: chamber1Right = pieceX + pieceWidth; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber1Right = pieceX + pieceWidth; break;
            case 23: chamber1Right = pieceX + pieceWidth; break;
        }
        if (debug) System.out.println("setChamber1Right: Piece " + ID + "(a " + type + ") chamber1Right set to " + chamber1Right);
    }
    public double getChamber1Right(){
        setChamber1Right();
        return chamber1Right;
    }
    
    public void setChamber1Top(){
        switch(type){
            case 1: chamber1Top = getPieceAreaTopLeftY(); break;
            case 5: case 6: if (tall) chamber1Top = pieceY - (pieceWidth*.75); else chamber1Top = pieceY - (pieceWidth*.57); break;
            case 7: chamber1Top = pieceY - pieceWidth/2; break;
            case 8: chamber1Top = pieceY - pieceWidth/2; break;
            default: chamber1Top = pieceY; break;
        }
        if (debug) System.out.println("setChamber1Top: Piece " + ID + "(a " + type + ") chamber1Top set to " + chamber1Top);
    }
    public double getChamber1Top(){
        setChamber1Top();
        return chamber1Top;
    }
    
    public void setChamber1Bottom(){
        switch (type){
            case 0: chamber1Bottom = pieceY + pieceWidth*1.3; break;
            case 1: chamber1Bottom = getPieceAreaBottomRightY(); break;
            case 2: chamber1Bottom = pieceY + pieceWidth*.6; break;
            case 3: chamber1Bottom = pieceY + (sin60 * pieceWidth/2); break;
            case 4: chamber1Bottom = pieceY + (sin60 * pieceWidth/2); break;
            case 5: case 6: chamber1Bottom = pieceY; break;
            case 7: chamber1Bottom = pieceY + pieceWidth/2; break;
            case 8: chamber1Bottom = pieceY + pieceWidth/2; break;
            case 9: case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber1Bottom = pieceY + pieceWidth; break;
            case 23: chamber1Bottom = ((chamber2Bottom + pieceY)/2); break;
        }
        if (debug) System.out.println("setChamber1Bottom: Piece " + ID + "(a " + type + ") chamber1Bottom set to " + chamber1Bottom);
    }
    public double getChamber1Bottom(){
        setChamber1Bottom();
        return chamber1Bottom;
    }
    
    public void setChamber2Left(){
        switch (type){
            case 0: chamber2Left = pieceX; break;
            case 1: chamber2Left = getPieceAreaBottomLeftX(); break;
            case 2: chamber2Left = pieceX + pieceWidth/2; break;
            case 3: chamber2Left = pieceX + pieceWidth/4; break;
            case 4: chamber2Left = pieceX; break;
            case 5: case 6: chamber2Left = chamber1Left; break;
            case 7: chamber2Left = pieceX + pieceWidth/2; break;
            case 8: case 9: chamber2Left = chamber1Left; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 23: case 24: case 25: case 26: chamber2Left = pieceX; break;
        }
        if (debug) System.out.println("setChamber2Left: Piece " + ID + "(a " + type + ") chamber2Left set to " + chamber2Left);
    }
    public double getChamber2Left(){
        setChamber2Left();
        return chamber2Left;
    }
    
    public void setChamber2Right(){
        switch (type){
            case 0: case 2: case 3: case 4: case 23: chamber2Right = pieceX + pieceWidth; break;
            case 1: chamber2Right = getPieceAreaBottomRightX(); break;
            case 5: case 6: case 8: case 9: chamber2Right = chamber1Right; break;
            case 7: chamber2Right = pieceX + pieceWidth*1.5; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber2Right = pieceX; break;
        }
        if (debug) System.out.println("setChamber2Right: Piece " + ID + "(a " + type + ") chamber2Right set to " + chamber2Right);
    }
    public double getChamber2Right(){
        setChamber2Right();
        return chamber2Right;
    }
    
        public void setChamber2Top(){
        switch (type){
            case 0: case 2: case 3: chamber2Top = pieceY; break;
            case 1: chamber2Top = getPieceAreaTopRightY(); break;
            case 4: chamber2Top = chamber1Bottom; break;
            case 5: chamber2Top = chamber1Top; break;
            case 6: chamber2Top = chamber1Top; break;
            case 7: chamber2Top = pieceY - pieceWidth/2; break;
            case 8: case 9: chamber2Top = chamber1Top; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber2Top = pieceY; break;
            case 23: chamber2Top = ((chamber2Bottom + pieceY)/2); break;
        }
        if (debug) System.out.println("setChamber2Top: Piece " + ID + "(a " + type + ") chamber2Top set to " + chamber2Top);
    }
    public double getChamber2Top(){
        setChamber2Top();
        return chamber2Top;
    }
    
    public void setChamber2Bottom(){
        switch (type){
            case 0: chamber2Bottom = pieceY + pieceWidth*1.3; break;
            case 1: chamber2Bottom = getPieceAreaBottomRightY(); break;
            case 2: chamber2Bottom = pieceY + pieceWidth*.6; break;
            case 3: chamber2Bottom = pieceY + (sin60 * pieceWidth/2); break;
            case 4: chamber2Bottom = pieceY + (sin60 * pieceWidth); break;
            case 5: case 6: case 8: case 9: chamber2Bottom = chamber1Bottom; break;
            case 7: chamber2Bottom = pieceY + pieceWidth/2; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber2Bottom = pieceY; break;
            case 23: chamber2Bottom = pieceY + 5*(sin60 * pieceWidth)/3.75; break;
        }
        if (debug) System.out.println("setChamber2Bottom: Piece " + ID + "(a " + type + ") chamber2Bottom set to " + chamber2Bottom);
    }
    public double getChamber2Bottom(){
        setChamber2Bottom();
        return chamber2Bottom;
    }

    public double getPadding1(){
        return padding1;
    }
    public void setPadding1(double padding1){
        this.padding1 = padding1;
        if (debug) System.out.println("setPadding1: Piece " + ID + "(a " + type + ") padding1 set to " + padding1);
    }


    public double getPadding2(){
        return padding2;
    }
    public void setPadding2(double padding2){
        this.padding2 = padding2;
        if (debug) System.out.println("setPadding2: Piece " + ID + "(a " + type + ") padding2 set to " + padding2);
    }

    public double getPieceAreaCenterX(){
        setPieceAreaCenterX();
        return pieceAreaCenterX;
    }
    public void setPieceAreaCenterX(){
        switch (type){
            case 0: case 23: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaTopLeftX())/2; break;
            case 1: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; break;
            case 2: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaTopLeftX())/2; break;
            case 3: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; break;
            case 4: if (numClubs==0) pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; else pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaTopLeftX())/2; break;
            case 5: if (numClubs<2) pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; else pieceAreaCenterX = getPieceCenterX(); break;
            case 6: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; break;
            case 7: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaTopLeftX())/2; break;
            case 8: case 9: pieceAreaCenterX = chamber1CenterX; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; break;
        }
        if (debug) System.out.println("setPieceAreaCenterX: Piece " + ID + "(a " + type + ") pieceAreaCenterX set to " + pieceAreaCenterX);
    }
    public double getPieceAreaCenterY(){
        setPieceAreaCenterY();
        return pieceAreaCenterY;
    }
    public void setPieceAreaCenterY(){
        pieceAreaCenterY = (getPieceAreaTopLeftY()+getPieceAreaBottomRightY()) /2;
        if (debug) System.out.println("setPieceAreaCenterY: Piece " + ID + "(a " + type + ") pieceAreaCenterY set to " + pieceAreaCenterY);
    }
    public double getPieceAreaTopLeftX(){
        setPieceAreaTopLeftX();
        return pieceAreaTopLeftX;
    }
    public void setPieceAreaTopLeftX(){
        switch(type){
            case 0: pieceAreaTopLeftX = getChamber1Left()-padding1; break;
            case 1: if (numClubs==0) pieceAreaTopLeftX = pieceX-(pieceWidth/3)-padding1; else if (numClubs>0) pieceAreaTopLeftX = pieceX-(pieceWidth/1.3)-(.15*pieceWidth + padding1); break;
            case 2: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
            case 3: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
            case 4: if (numClubs==0) pieceAreaTopLeftX =  getPieceCenterX(); else if (numClubs>0) pieceAreaTopLeftX = getChamber2Left()-(.15*pieceWidth + padding1); break;
            case 5: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) if (tall) pieceAreaTopLeftX = getChamber1Left()-(.2*pieceWidth + padding1); else pieceAreaTopLeftX = getChamber1Left()-(.125*pieceWidth + padding1); break;
            case 6: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) if (tall) pieceAreaTopLeftX = getChamber1Left()-(.2*pieceWidth + padding1); else pieceAreaTopLeftX = getChamber1Left()-(.125*pieceWidth + padding1); break;
            case 7: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
            case 8: case 9: pieceAreaTopLeftX = chamber1Left; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: pieceAreaTopLeftX = getChamber1Left()-padding1; break;
            case 23: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
        }
        if (debug) System.out.println("getPieceAreaTopLeftY: Piece " + ID + "(a " + type + ") pieceAreaTopLeftX set to " + pieceAreaTopLeftX);
    }
    public double getPieceAreaTopLeftY(){
        setPieceAreaTopLeftY();
        return pieceAreaTopLeftY;
    }
    public void setPieceAreaTopLeftY(){
        switch(type){
            case 0: pieceAreaTopLeftY = getChamber1Top()-padding1; break;
            case 1: pieceAreaTopLeftY = pieceY - body.getRadiusY() - padding1; break;
            case 2: case 3: pieceAreaTopLeftY = getChamber1Top()-padding1; break;
            case 4: pieceAreaTopLeftY = getChamber1Top()-padding2; break;
            case 5: case 6: case 7: case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 23: case 24: case 25: case 26: pieceAreaTopLeftY = getChamber1Top()-padding1; break;
            case 8: case 9: pieceAreaTopLeftY = chamber1Top; break;
        }
        if (debug) System.out.println("setPieceAreaTopLeftY: Piece " + ID + "(a " + type + ") pieceAreaTopLeftY set to " + pieceAreaTopLeftY);
    }
    public double getPieceAreaTopRightX(){
        setPieceAreaTopRightX();
        return pieceAreaTopRightX;
    }
    public void setPieceAreaTopRightX(){
        switch (type){
            case 0: pieceAreaTopRightX = getChamber2Right()+padding1; break;
            case 1: if (numClubs<2) pieceAreaTopRightX = pieceX+(pieceWidth/3)+padding1; else if (numClubs == 2) pieceAreaTopRightX = pieceX+(pieceWidth/1.3)+(.15*pieceWidth + padding1); break;
            case 2: if (numClubs<2) pieceAreaTopRightX = getChamber2Right()+padding1; else pieceAreaTopRightX = getChamber2Right()+.15*pieceWidth+padding1; break;
            case 3: if (numClubs<2) pieceAreaTopRightX = getChamber2Left()+(pieceWidth/2)+padding1; else pieceAreaTopRightX = getChamber2Right()+.15*pieceWidth+padding1; break;
            case 4: if (numClubs<2) pieceAreaTopRightX = getPieceCenterX(); else pieceAreaTopRightX = getChamber2Right()+.15*pieceWidth+padding1; break;
            case 5: if (numClubs<2) pieceAreaTopRightX = getChamber1Right()+padding1; else if (tall) pieceAreaTopRightX = getChamber2Right()+.2*pieceWidth+padding1; else pieceAreaTopRightX = getChamber2Right()+(.125*pieceWidth+padding1); break;
            case 6: if (numClubs<2) pieceAreaTopRightX = getChamber1Right()+padding1; else if (tall) pieceAreaTopRightX = getChamber1Right()+.2*pieceWidth+padding1; else pieceAreaTopRightX = getChamber1Right()+.125*pieceWidth+padding1; break;
            case 7: if (numClubs<2) pieceAreaTopRightX = getChamber2Right()+padding1; else pieceAreaTopRightX = getChamber2Right()+.15*pieceWidth+padding1; break;
            case 8: case 9: pieceAreaTopRightX = chamber1Right; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: pieceAreaTopRightX = getChamber2Right()+padding1; break;
            case 23: if (numClubs<2) pieceAreaTopRightX = getChamber2Right()+padding1; else pieceAreaTopRightX = getChamber2Right()+.15*pieceWidth+padding1; break;
        }
    }
    public double getPieceAreaTopRightY(){
        setPieceAreaTopRightY();
        return pieceAreaTopRightY;
    }
    public void setPieceAreaTopRightY(){
        switch (type){
            case 0: case 2: case 3: case 7: pieceAreaTopRightY = getChamber2Top()-padding1; break;
            case 1: pieceAreaTopRightY = pieceY - ((pieceWidth*1.1/2) + padding1); break;
            case 4: pieceAreaTopRightY = getChamber2Top()-padding2; break;
            case 5: pieceAreaTopRightY = getChamber1Top()-padding1; break;
            case 6: pieceAreaTopRightY = getChamber1Top()-padding1; break;
            case 8: case 9: pieceAreaTopRightY = chamber1Top; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 23: case 24: case 25: case 26: pieceAreaTopRightY = getChamber2Top()-padding1; break;
        }
    }

    public double getPieceAreaBottomRightX(){
        setPieceAreaBottomRightX();
        return pieceAreaBottomRightX;
    }

    public void setPieceAreaBottomRightX(){
        switch(type){
            case 0:
                pieceAreaBottomRightX = getChamber2Right() + padding1;
                break;
            case 1:
                if(numClubs < 2){
                    pieceAreaBottomRightX = pieceX + pieceWidth/1.3+padding1;
                }
                else{
                    pieceAreaBottomRightX = pieceX + pieceWidth/1.3 + (0.15*pieceWidth+padding1);
                }
                break;
            case 2:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber2Right() + padding1;
                }
                else {
                    pieceAreaBottomRightX = getChamber2Right() + 0.15*pieceWidth + padding1;
                }
                break;
            case 3:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber2Right() + padding1;
                }
                else {
                    pieceAreaBottomRightX = getChamber2Right() + 0.15*pieceWidth + padding1;
                }
                break;
            case 4:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber2Right() + padding1;
                }
                else {
                    pieceAreaBottomRightX = getChamber2Right() + 0.15*pieceWidth + padding1;
                }
                break;
            case 5:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber1Right() + padding1;
                }
                else if(tall){
                    pieceAreaBottomRightX = getChamber1Right() + 0.2*pieceWidth + padding1;
                }
                else{
                    pieceAreaBottomRightX = getChamber1Right() + (0.125*pieceWidth+padding1);
                }
                break;
            case 6:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber1Right() + padding1;
                }
                else if(tall){
                    pieceAreaBottomRightX = getChamber1Right() + 0.2*pieceWidth + padding1;
                }
                else{
                    pieceAreaBottomRightX = getChamber1Right() + (0.125*pieceWidth+padding1);
                }
                break;
            case 7:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber2Right() + padding1;
                }
                else{
                    pieceAreaBottomRightX = getChamber2Right() + 0.15*pieceWidth + padding1;
                }
                break;
            case 8:
            case 9:
                pieceAreaBottomRightX = chamber1Right;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
                pieceAreaBottomRightX = getChamber2Right  ()+padding1;
                break;
            case 23:
                if(numClubs < 2){
                    pieceAreaBottomRightX = getChamber2Right()+padding1;
                }
                else if(numClubs == 2){
                    pieceAreaBottomRightX = getChamber2Right()+0.15*pieceWidth+padding1;
                }
                break;
            default:
                break;
        }
    }
    public double getPieceAreaBottomRightY(){
        setPieceAreaBottomRightY();
        return pieceAreaBottomRightY;
    }
    public void setPieceAreaBottomRightY(){
        switch(type) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                pieceAreaBottomRightY = getChamber2Bottom() + padding1;
                break;
            case 1:
                pieceAreaBottomRightY = pieceY + (pieceWidth/1.4 + padding1);
                break;
            case 5:
            case 6:
                pieceAreaBottomRightY = getChamber1Bottom() + padding1;
                break;
            case 8:
            case 9:
                pieceAreaBottomRightY = chamber1Bottom;
                break;
        }
    }
    public double getPieceAreaBottomLeftX(){
        setPieceAreaBottomLeftX();
        return pieceAreaBottomLeftX;
    }
    public void setPieceAreaBottomLeftX(){
        switch(type){
            case 0:
                pieceAreaBottomLeftX = getChamber1Left() - padding1;
                break;
            case 1:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = pieceX - pieceWidth/1.3-padding1;
                }
                else if(numClubs > 0){
                    pieceAreaBottomLeftX = pieceX - pieceWidth/1.3 - (0.15*pieceWidth+padding1);
                }
                break;
            case 2:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = getChamber1Left() - padding1;
                }
                else if(numClubs > 0){
                    pieceAreaBottomLeftX = getChamber1Left() - (0.15*pieceWidth-padding1);
                }
                break;
            case 3:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = getChamber1Left()+1;
                }
                else if(numClubs > 0){
                    pieceAreaBottomLeftX = getChamber1Left() - (0.15*pieceWidth-padding1);
                }
                break;
            case 4:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = getChamber2Left() - padding1;
                }
                else if(numClubs > 0){
                    pieceAreaBottomLeftX = getChamber2Left() - (0.15*pieceWidth-padding1);
                }
                break;
            case 5:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = getChamber1Left() - padding1;
                }
                else if(numClubs > 0){
                    if(tall){
                        pieceAreaBottomLeftX = getChamber1Left() - (0.2*pieceWidth-padding1);
                    }
                    else{
                        pieceAreaBottomLeftX = getChamber1Left() - (0.125*pieceWidth+padding1);
                    }
                }
                break;
            case 6:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = getChamber1Left() - padding1;
                }
                else if(numClubs > 0){
                    if(tall){
                        pieceAreaBottomLeftX = getChamber1Left() - (0.2*pieceWidth+padding1);
                    }
                    else{
                        pieceAreaBottomLeftX = getChamber1Left() - (0.125*pieceWidth+padding1);
                    }
                }
                break;
            case 7:
                if(numClubs == 0){
                    pieceAreaBottomLeftX = getChamber1Left() - padding1;
                }
                else if(numClubs > 0){
                    pieceAreaBottomLeftX = getChamber1Left() - (0.15*pieceWidth-padding1);
                }
                break;
            case 8:
            case 9:
                pieceAreaBottomLeftX = chamber1Left;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
                pieceAreaBottomLeftX = getChamber1Left()-padding1;
                break;
            case 23:
                if(numClubs == 0) {
                    pieceAreaBottomLeftX = getChamber1Left() - padding1;
                }
                else if(numClubs > 0){
                    pieceAreaBottomLeftX = getChamber1Left() - (0.15*pieceWidth-padding1);
                }
                break;
            default:
                break;
        }
    }
    public double getPieceAreaBottomLeftY(){
        setPieceAreaBottomLeftY();
        return pieceAreaBottomLeftY;
    }
    public void setPieceAreaBottomLeftY(){
        switch(type) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
                pieceAreaBottomLeftY = getChamber1Bottom()+padding1;
                break;
            case 1:
                pieceAreaBottomLeftY = pieceY + (pieceWidth/1.4 + padding1);
                break;
            case 4:
            case 23:
                pieceAreaBottomLeftY = getChamber2Bottom()+padding1;
                break;
            case 8:
            case 9:
                pieceAreaBottomLeftY = chamber1Bottom;
                break;
        }
    }

    public void setFirst(boolean bul) {
        this.first = bul;
        if (debug) System.out.println("setFirst: Piece " + this.ID + "(a " + this.type + ") first set to " + this.first);
    }

    public boolean getFirst(){
        return this.first;
    }

    public void setLocked(boolean bul) {
        this.locked = bul;
        if (debug)
            System.out.println("setLocked: Piece " + this.ID + "(a " + this.type + ") locked set to " + this.locked);
    }

    public boolean getLocked(){
        if (debug)
            System.out.println("getLocked: Piece " + this.ID + "(a " + this.type + ") locked is currently " + this.locked);
        return this.locked;
    }

    public void setLockedBoxes(boolean bul) {
        this.lockedBoxes = bul;
        if (debug)
            System.out.println("setLockedBoxes: Piece " + this.ID + "(a " + this.type + ") lockedBoxes set to " + this.lockedBoxes);
    }

    public boolean getLockedBoxes(){
        if (debug)
            System.out.println("getLockedBoxes: Piece " + this.ID + "(a " + this.type + ") lockedBoxes currently set to " + this.lockedBoxes);
        return this.lockedBoxes;
    }

    public boolean getLockedCodeBox(){
        if (debug)
            System.out.println("getLockedBoxes: Piece " + this.ID + "(a " + this.type + ") lockedBoxes currently set to " + this.lockedBoxes);
        return this.lockedCodeBox;
    }

    public void setLockedCodeBox(boolean bul) {
        if (debug)
            System.out.println("getLockedBoxes: Piece " + this.ID + "(a " + this.type + ") lockedBoxes currently set to " + this.lockedBoxes);
        this.lockedCodeBox = bul;
    }

    public boolean getLockedJustificationBoxes(){
        if (debug)
            System.out.println("getLockedBoxes: Piece " + this.ID + "(a " + this.type + ") lockedBoxes currently set to " + this.lockedBoxes);
        return this.lockedJustificationBoxes;
    }

    public void setLockedJustificationBoxes(boolean bul) {
        if (debug)
            System.out.println("getLockedBoxes: Piece " + this.ID + "(a " + this.type + ") lockedBoxes currently set to " + this.lockedBoxes);
        this.lockedJustificationBoxes = bul;
    }

    public void setActivated(boolean bul) {
        this.activated = bul;
        if (debug)
            System.out.println("setActivated: Piece " + this.ID + "(a " + this.type + ") activated set to " + this.activated);
    }

    public boolean getActivated(){
        return this.activated;
    }

    public void setClub0Activated(boolean bul) {
        this.club0Activated = bul;
        if (debug)
            System.out.println("setClub0Activated: Piece " + this.ID + "(a " + this.type + ") club0Activated set to " + this.club0Activated);
    }
    public boolean getClub0Activated(){
        return this.club0Activated;
    }

    public void setClub1Activated(boolean bul) {
        this.club1Activated = bul;
        if (debug)
            System.out.println("setClub1Activated: Piece " + this.ID + "(a " + this.type + ") club1Activated set to " + this.club1Activated);
    }
    public boolean getClub1Activated(){
        return this.club1Activated;
    }

    public void setRow(int number) {
        this.row = number;
        if (debug)
            System.out.println("setRow: Piece " + this.ID + "(a " + this.type + ") row set to " + this.row);
    }

    public int getRow(){
        return this.row;
    }

    public void setCardNumber(int newCardNumber){
        this.cardNumber = newCardNumber;
        if (debug)
            System.out.println("setCardNumber: Piece " + this.ID + "(a " + this.type + ") cardNumber set to " + this.cardNumber);
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public void setCardNumberText(String newCardNumber) {
        this.cardNumberText.setText(newCardNumber);
        if (debug)
            System.out.println("setCardNumberText: Piece " + this.ID + "(a " + this.type + ") cardNumberText set to " + this.cardNumberText.getText());
    }

    public Text getCardNumberText() {
        if (debug) {
            System.out.println("getCardNumberText: Piece " + this.ID + "(a " + this.type + ")");
            if (this.cardNumberText != null)
                System.out.println("getCardNumberText: cardNumberText currently set to " + this.cardNumberText.getText());
        }
        return this.cardNumberText;
    }

    public void setOtherText(String newOtherText) {
        this.otherText.setText(newOtherText);
        if (debug)
            System.out.println("setOtherText: Piece " + this.ID + "(a " + this.type + ") otherText set to " + this.otherText.getText());
        if(!letterMode) {
            if (this.type == 7 && (newOtherText == null || newOtherText.isEmpty())) {
                back.setFill(gradient);
                back.setStroke(gradientLine);
            }
        }
        if(this.type == 7 && !letterMode) {
            if(newOtherText != null && !newOtherText.isEmpty()){
                // the first letter, upper-cased, picks the lens colours
                newOtherText = Character.toString(newOtherText.charAt(0));
                newOtherText = newOtherText.toUpperCase();
                otherText.setText(newOtherText);
                switch(newOtherText) {
                    case "B":
                        pieceFill2 = lensFillBlue;
                        lineColor2 = lineColorBlue;
                        this.draw();
                        break;
                    case "G":
                        pieceFill2 = lensFillGreen;
                        lineColor2 = lineColorGreen;
                        this.draw();
                        break;
                    case "Z":
                        pieceFill2 = lensFillPink;
                        lineColor2 = lineColorPink;
                        this.draw();
                        break;
                    case "A":
                        pieceFill2 = lensFillBrown;
                        lineColor2 = lineColorBrown;
                        this.draw();
                        break;
                    case "O":
                        pieceFill2 = lensFillOrange;
                        lineColor2 = lineColorOrange;
                        this.draw();
                        break;
                    case "P":
                        pieceFill2 = lensFillPurple;
                        lineColor2 = lineColorPurple;
                        this.draw();
                        break;
                    case "R":
                        pieceFill2 = lensFillRed;
                        lineColor2 = lineColorRed;
                        this.draw();
                        break;
                    case "Y":
                        pieceFill2 = lensFillYellow;
                        lineColor2 = lineColorYellow;
                        this.draw();
                        break;

                }
            }
        }
    }

    public Text getOtherText() {
        if (debug) {
            System.out.println("getOtherText: Piece " + this.ID + "(a " + this.type + ")");
            if (this.otherText != null)
                System.out.println("getOtherText: otherText currently set to " + this.otherText.getText());
        }
        return this.otherText;
    }

    public void setThirdText(String newOtherText){
        thirdText = new Text(newOtherText);
    }

    public Text getThirdText(){
        return thirdText;
    }

    public void setFourthText(String newOtherText){
        fourthText = new Text(newOtherText);
    }

    public Text getFourthText(){
        return fourthText;
    }

    public void setFifthText(String newOtherText){
        fifthText = new Text(newOtherText);
    }

    public Text getFifthText(){
        return fifthText;
    }

    public void setSixthText(String newOtherText){
        sixthText = new Text(newOtherText);
    }

    public Text getSixthText(){
        return sixthText;
    }

    public TextField getCode(){
        return code;
    }

    public TextField getRule(){
        return rule;
    }

    public TextField getLines(){
        return lines;
    }

    public LinearGradient getGradientLineColor(){
        return gradientLine;
    }

    public void ust4w1cPunkt0w(int punkte){
        if(debug)
            System.out.println("ust4w1cPunkt0w: Piece " + this.ID + "(a " + this.type + ") points set to " + this.punkt0w);
        this.punkt0w = punkte;
    }
    public int uz7sk4cPunkt0w(){
        return punkt0w;
    }

    public void setUpInputBoxAnchor(double x, double y) {
        
        if (displayInput) {
            
            double inputLeft = this.input.getLayoutX();
            double inputTop = this.input.getLayoutY();
            double inputRight = inputLeft + this.input.getWidth();
            double inputBottom = inputTop + this.input.getHeight();
            double inputCenterX = (inputLeft + inputRight) / 2;
            double inputCenterY = (inputTop + inputBottom) / 2;
            double originX, originY;

            this.setPieceCenterX();
            this.setPieceCenterY();

            if (inputLeft == 0) {
                originX = x;
                originY = y;
            } else {
                if ((inputTop < this.getChamber2Bottom() && inputTop > this.getChamber1Top())
                        || (inputBottom < this.chamber2Bottom && inputBottom > this.chamber1Top)
                        || (inputTop < this.chamber1Top && inputBottom > this.chamber2Bottom)) {
                    originY = inputCenterY;
                } else if (inputBottom < this.chamber1Top) {   // input is above chamber 1
                    originY = inputBottom;
                } else if (inputTop > this.chamber2Bottom) { // input is below both chambers
                    originY = inputTop;
                } else {
                    originY = inputCenterY;
                }

                if ((inputLeft > this.getPieceAreaBottomLeftX() 
                        && inputLeft < this.getPieceAreaBottomRightX()) 
                        || (inputRight > this.getPieceAreaBottomLeftX()
                        && inputRight < this.getPieceAreaBottomRightX())
                        || (inputLeft < this.getPieceAreaBottomLeftX()
                        && inputRight > this.getChamber2Right())) {
                    originX = inputCenterX;
                } else if (inputLeft > this.getPieceAreaBottomRightX()) {
                    originX = inputLeft;   // input is beyond the right border of the card piece
                } else if (inputRight < this.getPieceAreaBottomLeftX()) {
                    originX = inputRight;   // input is beyond the left border of the card piece
                } else {
                    originX = inputLeft;
                }
            }

            inputBoxAnchor.getPoints().clear();
            inputBoxAnchor.getPoints().addAll(new Double[]{
                originX, originY, pieceCenterX, pieceCenterY});
        }
    }
    
    public Polyline getInputBoxAnchor() {
        
        return inputBoxAnchor;
    }
    
    public void drawCard() {

        this.setChamber1Left();
        this.setChamber1Right();
        this.setChamber1Top();
        this.setChamber1Bottom();
        this.setPieceCenterX();

        leftCrossOut.getPoints().clear();
        leftCrossOut.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Top, chamber1Right, chamber1Bottom});
        rightCrossOut.getPoints().clear();
        rightCrossOut.getPoints().addAll(new Double[]{
            chamber1Right, chamber1Top, chamber1Left, chamber1Bottom});
        leftCrossOut.setStroke(darkGrayTransparent);
        leftCrossOut.setStrokeWidth(pieceWidth / 20);
        rightCrossOut.setStroke(darkGrayTransparent);
        rightCrossOut.setStrokeWidth(pieceWidth / 20);

        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(new Double[]{chamber1Left, chamber1Top,
            chamber1Right, chamber1Top, chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom});
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
        chamber1Outline.setStrokeDashOffset(1);
        chamber1Outline.getStrokeDashArray().addAll(new Double[]{1.0, 2.0, 1.0, 2.0});
        chamber1Outline.setFill(new Color(1.0, 1.0, 1.0, 0.95));

        cardNumberText.setX(pieceCenterX - (pieceWidth * 0.05));
        cardNumberText.setY(pieceY + (pieceWidth * 0.15));
        cardNumberText.setText(Integer.toString(cardNumber));
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 7));
        cardNumberText.setStroke(Color.DARKSLATEGREY);

        lines.setLayoutX(chamber1Left + pieceWidth/18);
        lines.setLayoutY(chamber1Bottom - 25);
        lines.setMinWidth(this.pieceWidth / 3.0);
        lines.setMaxWidth(this.pieceWidth / 3.0);
        lines.setMaxHeight(23);
        lines.setMinHeight(23);
        lines.setAlignment(Pos.CENTER_RIGHT);
        lines.setPromptText("From . . .");

        rule.setLayoutX(lines.getLayoutX() + pieceWidth / 3.0);
        rule.setLayoutY(chamber1Bottom - 25);
        rule.setMinWidth(this.pieceWidth / 1.8);
        rule.setMaxWidth(this.pieceWidth / 1.8);
        rule.setMaxHeight(23);
        rule.setMinHeight(23);
        rule.setAlignment(Pos.CENTER);
        rule.setPromptText("Using . . .");
        
        code.setLayoutX(pieceX);
        code.setLayoutY(chamber1Bottom + 5 - rule.getLayoutBounds().getMinY());
        code.setAlignment(Pos.CENTER);
        code.setMinWidth(this.pieceWidth);
        code.setMaxWidth(this.pieceWidth);
        code.setPromptText("Code on back of card . . .");
    }
    /**
     * Draws the character.
     */
public void drawCharacter () {
   
        
        
        leftArm.getPoints().clear();
        rightArm.getPoints().clear();
        leftLeg.getPoints().clear();
        rightLeg.getPoints().clear(); 
        //Body / Torso
        body.setCenterX(pieceX);
        body.setCenterY(pieceY);
        body.setRadiusX(pieceWidth / 2);
        body.setRadiusY(pieceWidth * 1.1 / 2);
        body.setFill(pieceFill1);
        
        body.setStrokeWidth(characterStrokeWidth);
        mouth.getPoints().clear();
        mouth.setStrokeWidth(1);
        leftEye.setCenterX(pieceX - (pieceWidth / 5));
        leftEye.setCenterY(pieceY - (pieceWidth / 5));
        leftEye.setRadiusX(pieceWidth / 7);
        leftEye.setRadiusY(pieceWidth / 7);
        leftEye.setStroke(lineColor1);
        leftEye.setFill(eyeFill);
        
        rightEye.setCenterX(pieceX + (pieceWidth / 5));
        rightEye.setCenterY(pieceY - (pieceWidth / 5));
        rightEye.setRadiusX(pieceWidth / 6.5);
        rightEye.setRadiusY(pieceWidth / 6.5);
        rightEye.setStroke(lineColor1);
        rightEye.setFill(eyeFill);
        
        if (numClubs == 1) {
            leftEyebrow.getPoints().clear();
            
            leftEyebrow.getPoints().addAll(
            new Double[] {
            leftEye.getCenterX() - (leftEye.getRadiusX() * .50), leftEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            leftEye.getCenterX() + (leftEye.getRadiusX() * .75), leftEye.getCenterY() - (leftEye.getRadiusY() * .75),
            
            
            });
            
            rightEyebrow.getPoints().clear();
            
            rightEyebrow.getPoints().addAll(
            new Double[] {
            rightEye.getCenterX() + (leftEye.getRadiusX() * .50), rightEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            rightEye.getCenterX() - (leftEye.getRadiusX() * .75), rightEye.getCenterY() - (leftEye.getRadiusY() * .75),
            
            });
        }
        else if (numClubs == 2) {
            leftEyebrow.getPoints().clear();
            
            leftEyebrow.getPoints().addAll(
            new Double[] {
            leftEye.getCenterX() - (leftEye.getRadiusX() * .50), leftEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            leftEye.getCenterX() + (leftEye.getRadiusX() * .75), leftEye.getCenterY() - (leftEye.getRadiusY() * .25),
            
            
            });
            
            rightEyebrow.getPoints().clear();
            
            rightEyebrow.getPoints().addAll(
            new Double[] {
            rightEye.getCenterX() + (leftEye.getRadiusX() * .50), rightEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
            rightEye.getCenterX() - (leftEye.getRadiusX() * .75), rightEye.getCenterY() - (leftEye.getRadiusY() * .25)});
        }
        switch (letter.getText()) {
            case "R":
                
                leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY());
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
        
                rightPupil.setCenterX(rightEye.getCenterX() + (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(rightEye.getCenterY());
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                mouth.getPoints().addAll(
                new Double[] {
                    pieceX, pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 3.1)
                });
                
                mouth.setStroke(lineColor1);
            break;
            case "O":
                
                
                leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 6));
                leftPupil.setCenterY(leftEye.getCenterY() - (leftEye.getRadiusY() / 3));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
        
                rightPupil.setCenterX(rightEye.getCenterX() + (rightEye.getRadiusX() / 6));
                rightPupil.setCenterY(rightEye.getCenterY() - (rightEye.getRadiusY() / 3));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                 mouth.getPoints().addAll(
                new Double[] {
                    pieceX + (pieceWidth / 20), pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 6.2)
                });
                 mouth.setStroke(lineColor1);
            break;
                
            case "Y":
                leftPupil.setCenterX(leftEye.getCenterX());
                leftPupil.setCenterY(leftEye.getCenterY() - (leftEye.getRadiusY() / 3));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX());
                rightPupil.setCenterY(rightEye.getCenterY() - (rightEye.getRadiusY() / 3));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 10), pieceY + (pieceWidth / 3.1),
                    pieceX, pieceY + (pieceWidth / 4.1),
                    pieceX + (pieceWidth / 10), pieceY + (pieceWidth / 3.1)
                });
                  mouth.setStroke(lineColor1);
            break;
                
                
             case "G":
                leftPupil.setCenterX(leftEye.getCenterX() - (leftEye.getRadiusX() / 6));
                leftPupil.setCenterY(leftEye.getCenterY() - (leftEye.getRadiusY() / 3));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 6));
                rightPupil.setCenterY(rightEye.getCenterY() - (rightEye.getRadiusY() / 3));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 20), pieceY + (pieceWidth / 3.1),
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 6.2)
                });
                  mouth.setStroke(lineColor1);
            break;
                
              case "B":
                leftPupil.setCenterX(leftEye.getCenterX() - (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY());
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(rightEye.getCenterY());
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 3.1),
                    pieceX, pieceY + (pieceWidth / 3.1)
                });
                mouth.setStroke(lineColor1);
            break;
                
            case "A": 
                leftPupil.setCenterX(leftEye.getCenterX() - (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 6.2),
                    pieceX - (pieceWidth / 5), pieceY + (pieceWidth / 3.1),
                    pieceX - (pieceWidth / 20), pieceY + (pieceWidth / 3.1)
                });
                 mouth.setStroke(lineColor1);
            break;
                
            case "P":
                leftPupil.setCenterX(leftEye.getCenterX());
                leftPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX());
                rightPupil.setCenterY(rightEye.getCenterY() + (rightEye.getRadiusY() / 2.5));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.25);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 3);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 10), pieceY + (pieceWidth / 4.1),
                    pieceX, pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 10), pieceY + (pieceWidth / 4.1)
                });
                  mouth.setStroke(lineColor1);
            break;
                
            case "Z":
                
                leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 3));
                leftPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX() + (rightEye.getRadiusX() / 3));
                rightPupil.setCenterY(leftEye.getCenterY() + (leftEye.getRadiusY() / 2.5));
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 6.2),
                    pieceX + (pieceWidth / 5), pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 20), pieceY + (pieceWidth / 3.1)
                });
                  mouth.setStroke(lineColor1);
            break;
                
            default:
                leftPupil.setCenterX(leftEye.getCenterX());
                leftPupil.setCenterY(leftEye.getCenterY());
                leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
                leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
                leftPupil.setStroke(Color.BLACK);
                leftPupil.setFill(Color.BLACK);
                rightPupil.setCenterX(rightEye.getCenterX());
                rightPupil.setCenterY(rightEye.getCenterY());
                rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
                rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
                rightPupil.setStroke(Color.BLACK);
                rightPupil.setFill(Color.BLACK);
                
                  mouth.getPoints().addAll(
                new Double[] {
                    pieceX - (pieceWidth / 10), pieceY + (pieceWidth / 3.1),
                    pieceX + (pieceWidth / 10), pieceY + (pieceWidth / 3.1)
                });
                  mouth.setStroke(lineColor1);
        }


       

        if (activated) {
            activatedOutlineColor = pieceFill1;
            body.setStroke(activatedOutlineColor);
            body.setFill(activatedFillColor);
            body.setEffect(bloom);
            
            leftArm.setStroke(activatedOutlineColor);
            leftArm.setStrokeWidth(characterStrokeWidth);
            leftArm.setEffect(bloom);
            
            rightArm.setStroke(activatedOutlineColor);
            rightArm.setStrokeWidth(characterStrokeWidth);
            rightArm.setEffect(bloom);
            
            leftLeg.setStroke(activatedOutlineColor);
            leftLeg.setStrokeWidth(characterStrokeWidth);
            leftLeg.setEffect(bloom);
            
            rightLeg.setStroke(activatedOutlineColor);
            rightLeg.setStrokeWidth(characterStrokeWidth);
        
            letter.setStroke(activatedOutlineColor);
            letter.setFill(activatedOutlineColor);
            letter.setEffect(bloom);
        } else {
            body.setStroke(lineColor1);
            body.setEffect(null);
            
            leftArm.setStroke(lineColor1);
            leftArm.setStrokeWidth(characterStrokeWidth);
            leftArm.setEffect(null);
            
            rightArm.setStroke(lineColor1);
            rightArm.setStrokeWidth(characterStrokeWidth);
            rightArm.setEffect(null);
            
            leftLeg.setStroke(lineColor1);
            leftLeg.setStrokeWidth(characterStrokeWidth);
            leftLeg.setEffect(null);
            
            rightLeg.setStroke(lineColor1);
            rightLeg.setStrokeWidth(characterStrokeWidth);
            rightLeg.setEffect(null);
            
            letter.setStroke(lineColor1);
            letter.setFill(lineColor1);
            letter.setEffect(null);
        }
        
        if (club0Activated) {
            club0.setFill(activatedFillColor);
            club0.setStroke(lineColor1);
            club0.setEffect(bloom);
        } else {
            club0.setFill(lineColor1);
            club0.setStroke(lineColor1);
            club0.setEffect(null);
        }
        
        if (club1Activated) {
            club1.setFill(activatedFillColor);
            club1.setStroke(lineColor1);
            club1.setEffect(bloom);
        } else {
            club1.setFill(lineColor1);
            club1.setStroke(lineColor1);
            club1.setEffect(null);
        }
        
        leftArm.getPoints().addAll(
            new Double[] {
                pieceX - (pieceWidth / 1.3), pieceY + (pieceWidth / 3.1),
                pieceX - (pieceWidth / 2), pieceY
                });
        
        rightArm.getPoints().addAll(
            new Double[] {
                pieceX + (pieceWidth / 2.03), pieceY + (pieceWidth / 10),
                pieceX + (pieceWidth / 1.3), pieceY + (pieceWidth / 3.3)
                
                });
        leftArm.setStrokeLineCap(StrokeLineCap.ROUND);
        rightArm.setStrokeLineCap(StrokeLineCap.ROUND);
        
        leftLeg.getPoints().addAll(
            new Double[] {
                pieceX - (pieceWidth / 1.5), pieceY + (pieceWidth / 1.5) ,
                pieceX - (pieceWidth / 2.72), pieceY + (pieceWidth / 2.7)
                
                });
        
        rightLeg.getPoints().addAll(
            new Double[] {
                pieceX + (pieceWidth / 3.0), pieceY + (pieceWidth / 2.4),
                pieceX + (pieceWidth / 1.5), pieceY + (pieceWidth / 1.4)
                
            });
        leftLeg.setStrokeLineCap(StrokeLineCap.ROUND);
        rightLeg.setStrokeLineCap(StrokeLineCap.ROUND);

        if (numClubs > 0) {
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, (pieceWidth / .6)));
            club0.setText("!");
            club0.setX(pieceX - (pieceWidth / 1.3) - (pieceWidth / 3.5));
            club0.setY(pieceY + (pieceWidth / 1.5) - (pieceWidth / 35));
            
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, (pieceWidth / .6)));
                club1.setText("!");
                club1.setX(pieceX + (pieceWidth / 1.5) - (pieceWidth / 6));
                club1.setY(pieceY + (pieceWidth / 1.4) - (pieceWidth / 30));
            }
        }
        
        if (letterMode == false && letter.getText().isEmpty()){
        body.setFill (gradient);
        body.setStroke(gradientLine);
        leftArm.setStroke(gradientLine);
        rightArm.setStroke(gradientLine);
        leftLeg.setStroke(gradientLine);
        rightLeg.setStroke(gradientLine);
        mouth.setStroke(gradientLine);
        leftEye.setStroke(gradientLine);
        rightEye.setStroke(gradientLine);
        leftPupil.setStroke(gradient);
   
        rightPupil.setStroke(gradient);
        }
        
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX());
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX());
       
    }
    
    //</editor-fold>
    
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Drawing Method">
    
    public void drawParcel() {
        //---chamber1 background--------------------------------------------------
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        
        setBackgroundVariables();
        setChamber1Background();

        //outline
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom});
        chamber1Outline.setFill(pieceFill1);

        //top side
        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1BackgroundRight, chamber1BackgroundTop,
            chamber1BackgroundLeft, chamber1BackgroundTop});
        chamber1BackgroundTopSide.setFill(topSideFill);
        chamber1BackgroundTopSide.setStroke(backgroundLineColor);
        
        //right side
        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll(new Double[]{
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1BackgroundRight, chamber1BackgroundBottom,
            chamber1BackgroundRight, chamber1BackgroundTop});
        chamber1BackgroundRightSide.setFill(rightSideFill);
        chamber1BackgroundRightSide.setStroke(backgroundLineColor);
        
        //bottom side
        chamber1BackgroundBottomSide.getPoints().clear();
        chamber1BackgroundBottomSide.getPoints().addAll(new Double[]{
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom,
            chamber1BackgroundLeft, chamber1BackgroundBottom,
            chamber1BackgroundRight, chamber1BackgroundBottom});
        chamber1BackgroundBottomSide.setFill(otherSideFill);
            chamber1BackgroundBottomSide.setStroke(backgroundLineColor);
        
        //left side
        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll(new Double[]{
            chamber1Left, chamber1Bottom,
            chamber1Left, chamber1Top,
            chamber1BackgroundLeft, chamber1BackgroundTop,
            chamber1BackgroundLeft, chamber1BackgroundBottom});
        chamber1BackgroundLeftSide.setFill(otherSideFill);
        chamber1BackgroundLeftSide.setStroke(backgroundLineColor);
        
        //back side
        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(new Double[]{
            chamber1BackgroundLeft, chamber1BackgroundTop,
            chamber1BackgroundRight, chamber1BackgroundTop,
            chamber1BackgroundRight, chamber1BackgroundBottom,
            chamber1BackgroundLeft, chamber1BackgroundBottom});
        chamber1BackgroundBackSide.setFill(otherSideFill);
        chamber1BackgroundBackSide.setStroke(backgroundLineColor);
        
        //---outline and club highlighting-----------------------------------------
        
        if (activated) {
            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);
            
            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);
        }
        
        else {
            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);
            
            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);
        }
        
        if (club0Activated) {
            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);
        }
        else {
            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);
        }
        
        if (club1Activated) {
            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);
        }
        else {
            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);
        }

        //---chamber2 background---------------------------------------------------

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        setChamber2Background();

        //outline
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(new Double[]{
            chamber2Left, chamber2Top,
            chamber2Right, chamber2Top,
            chamber2Right, chamber2Bottom,
            chamber2Left, chamber2Bottom});
        chamber2Outline.setFill(pieceFill2);
                
        //top side
        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll(new Double[]{
            chamber2Left, chamber2Top,
            chamber2Right, chamber2Top,
            chamber2BackgroundRight, chamber2BackgroundTop,
            chamber2BackgroundLeft, chamber2BackgroundTop});
        chamber2BackgroundTopSide.setFill(topSideFill);
        chamber2BackgroundTopSide.setStroke(backgroundLineColor);
        
        //right side
        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll(new Double[]{
            chamber2Right, chamber2Top,
            chamber2Right, chamber2Bottom,
            chamber2BackgroundRight, chamber2BackgroundBottom,
            chamber2BackgroundRight, chamber2BackgroundTop});
        chamber2BackgroundRightSide.setFill(rightSideFill);
        chamber2BackgroundRightSide.setStroke(backgroundLineColor);
        
        //bottom side
        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(new Double[]{
            chamber2Right, chamber2Bottom,
            chamber2Left, chamber2Bottom,
            chamber2BackgroundLeft, chamber2BackgroundBottom,
            chamber2BackgroundRight, chamber2BackgroundBottom});
        chamber2BackgroundBottomSide.setFill(otherSideFill);
        chamber2BackgroundBottomSide.setStroke(backgroundLineColor);
        
        //left side
        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll(new Double[]{
            chamber2Left, chamber2Bottom,
            chamber2Left, chamber2Top,
            chamber2BackgroundLeft, chamber2BackgroundTop,
            chamber2BackgroundLeft, chamber2BackgroundBottom});
        chamber2BackgroundLeftSide.setFill(otherSideFill);
        chamber2BackgroundLeftSide.setStroke(backgroundLineColor);
        
        //back side
        chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(new Double[]{
            chamber2BackgroundLeft, chamber2BackgroundTop,
            chamber2BackgroundRight, chamber2BackgroundTop,
            chamber2BackgroundRight, chamber2BackgroundBottom,
            chamber2BackgroundLeft, chamber2BackgroundBottom});
        chamber2BackgroundBackSide.setFill(otherSideFill);
        chamber2BackgroundBackSide.setStroke(backgroundLineColor);
                
        //---eyes and eyebrows----------------------------------
        if (!letterMode) {
            //eyeball
            leftEye.setRadiusX(pieceWidth / 7);
            leftEye.setRadiusY(pieceWidth / 7);
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
            leftEye.setCenterX(getPieceCenterX() - pieceWidth / 5);
            leftEye.setCenterY(chamber1Top - leftPupil.getRadiusY() * 0);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightEye.setCenterX(pieceCenterX + pieceWidth / 5);
            rightEye.setCenterY(chamber1Top - leftPupil.getRadiusY() * 0);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);
            
            //eyebrows
            if (numClubs == 1) {
                //left brow
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(new Double[]{
                    leftEye.getCenterX() - leftEye.getRadiusX() * .5, leftEye.getCenterY() - leftEye.getRadiusY() * 1.,
                    leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .5});

                //right brow
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                    rightEye.getCenterX() + leftEye.getRadiusX() * .5, rightEye.getCenterY() - leftEye.getRadiusY() * 1.,
                    rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .5});
            }

            else if (numClubs == 2) {
                //left brow
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(new Double[]{
                    leftEye.getCenterX() - leftEye.getRadiusX() * .2, leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                    leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .25});

                //right brow
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                    rightEye.getCenterX() + leftEye.getRadiusX() * .2, rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                    rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .25});
            }
        }
        
        //---clubs----------------------------------------------
        if (numClubs > 0) {
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.23));
            club0.setText("!");
            club0.setX(chamber1Left - pieceWidth / 5);
            club0.setY(chamber1Bottom - pieceWidth / 35);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.23));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 14.5);
                club1.setY(chamber1Bottom - pieceWidth / 35);
            }
        }
        
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    } //end drawParcel function
    
    //</editor-fold>
    
    // A helper method to draw and re-draw the paragon with its properties now ready and specified.     
    public void drawParagon(){         
        
        // Start with Chambergon chamber 1
        // Set-up to draw non-background components        
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        setChamber1CenterX();
        setBackgroundVariables();

        // Draw chambergon outline #1
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(chamber1Left, chamber1Top, chamber1Right,chamber1Top, chamber1Left + pieceWidth/4,chamber1Bottom);
        chamber1Outline.setFill(pieceFill1);
        
        // Draw "background" polygons of chamber 1.
          
        // Set-up to Draw background
        setChamber1Background();
        
        // Draw each of the five sides in a particular order
        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll(chamber1Left,chamber1Top, chamber1Right, chamber1Top, chamber1BackgroundRight, chamber1BackgroundTop, chamber1BackgroundLeft,chamber1BackgroundTop);
        chamber1BackgroundTopSide.setFill(topSideFill);chamber1BackgroundTopSide.setStroke(backgroundLineColor);  
        
        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll(chamber1Right,chamber1Top, chamber1CenterX,chamber1Bottom,chamber1BackgroundMidpoint,chamber1BackgroundBottom,chamber1BackgroundRight, chamber1BackgroundTop);
        chamber1BackgroundRightSide.setFill(rightSideFill);chamber1BackgroundRightSide.setStroke(backgroundLineColor);
        
        chamber1BackgroundBottomSide.getPoints().clear(); 
        chamber1BackgroundBottomSide.getPoints().addAll(chamber1CenterX, chamber1BackgroundBottom,chamber1CenterX, chamber1BackgroundBottom);
        chamber1BackgroundBottomSide.setFill(otherSideFill);chamber1BackgroundBottomSide.setStroke(backgroundLineColor);
        
        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll(chamber1CenterX,chamber1Bottom, chamber1Left, chamber1Top,chamber1BackgroundLeft,chamber1BackgroundTop,chamber1BackgroundMidpoint,chamber1BackgroundBottom);
        chamber1BackgroundLeftSide.setFill(otherSideFill);chamber1BackgroundLeftSide.setStroke(backgroundLineColor);
            
        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(chamber1BackgroundLeft,chamber1BackgroundTop, chamber1BackgroundRight,chamber1BackgroundTop,chamber1BackgroundMidpoint,chamber1BackgroundBottom);
        chamber1BackgroundBackSide.setFill(otherSideFill);chamber1BackgroundBackSide.setStroke(backgroundLineColor);
        
        
        // If the piece is in the activated state, change its polygon draws to reflect this.
        // This entails changing the outline stroke-color, and putting on the bloom effect.
        if(activated==true){
            // Change draws for chambergon chamber #1
            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);
            // Change draws for chambergon chamber #2
            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);
        }
        else{ // In this case, return drawn targets back to unactivated state.
            // Change draws for chambergon chamber #1
            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);
            // Change draws for chambergon chamber #2
            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);
        }
        // Club 0 of the chambergon (activated or not)
        if(club0Activated==true){
            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);
        }
        else{
            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);
        }
        // Club 1 of the chambergon
        if(club1Activated==true){
            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);
        }
        else{
            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);
        }
        
        
        // Now, turn to Chambergon Chamber #2
        // Set-up to Draw outline
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        
          // Set-up to Draw background
        setChamber2Background();
    
        // Draw outline
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(chamber2Left + pieceWidth/4, chamber2Top, chamber2Left + pieceWidth/2, chamber2Top, chamber2Right,chamber2Bottom,chamber2Left,chamber2Bottom);
        chamber2Outline.setFill(pieceFill2); 
        
        if(numClubs>0){ // Several changes to the club draws are carried out in this case.   
            
            // First, change the font to the right size
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth/1.7));
            // Set the club text and its position to reflect the current piece width
            club0.setText("!");
            club0.setX(chamber1Left - pieceWidth/7.5); club0.setY(chamber1Bottom-pieceWidth/37.0);
                        
            // If the chambergon has a second club, set it up the same way
            if(numClubs==2){
                // Change the font to the right size
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth/1.7));            
                // Set the club text and its position to reflect the current piece width
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth/14.0); club1.setY(chamber1Bottom-pieceWidth/37.0);
                
            }        
        }
        
        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll(chamber2Left + pieceWidth/4,chamber2Top, chamber2Left + pieceWidth/2,chamber2Top, chamber2BackgroundRight, chamber2BackgroundTop, chamber2BackgroundLeft,chamber2BackgroundTop);
        chamber2BackgroundTopSide.setFill(topSideFill);chamber2BackgroundTopSide.setStroke(backgroundLineColor);  
        
        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll(chamber2Left + pieceWidth/2,chamber2Top, chamber2Right,chamber2Bottom,chamber2BackgroundBottomRight,chamber2BackgroundBottom,chamber2BackgroundRight, chamber2BackgroundTop);
        chamber2BackgroundRightSide.setFill(rightSideFill);chamber2BackgroundRightSide.setStroke(backgroundLineColor);
  
        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(chamber2Right, chamber2Bottom, chamber2Left,chamber2Bottom, chamber2BackgroundBottomLeft, chamber2BackgroundBottom, chamber2BackgroundBottomRight, chamber2BackgroundBottom);
        chamber2BackgroundBottomSide.setFill(otherSideFill);chamber2BackgroundBottomSide.setStroke(backgroundLineColor);
        
        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll(chamber2Left,chamber2Bottom,chamber2Left + pieceWidth/4, chamber2Top,chamber2BackgroundLeft,chamber2BackgroundTop,chamber2BackgroundBottomLeft,chamber2BackgroundBottom);
        chamber2BackgroundLeftSide.setFill(otherSideFill);chamber2BackgroundLeftSide.setStroke(backgroundLineColor);
        
        
       chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(chamber2BackgroundLeft,chamber2BackgroundTop, chamber2BackgroundRight,chamber2BackgroundTop,chamber2BackgroundBottomRight,chamber2BackgroundBottom,chamber2BackgroundBottomLeft,chamber2BackgroundBottom);
        chamber2BackgroundBackSide.setFill(otherSideFill);chamber2BackgroundBackSide.setStroke(backgroundLineColor);
       
       
       // Next, draw the eyes of the chambergon
        if(letterMode==false){ // When we are drawing normal paragons
            leftEye.setRadiusX(pieceWidth/11.0); 
            leftEye.setRadiusY(pieceWidth/11.0);
            leftEye.setCenterX(this.getPieceCenterX()-pieceWidth/8.0); leftEye.setCenterY(chamber1Top);
            
            leftEye.setStroke(lineColor3); leftEye.setStrokeWidth(standardStrokeWidth); 
            leftEye.setFill(chambergonEyeFill);
            
            rightEye.setRadiusX(pieceWidth/10.0); rightEye.setRadiusY(pieceWidth/10.0);
            rightEye.setCenterX(pieceCenterX+pieceWidth/8.0); rightEye.setCenterY(chamber1Top);
            
            rightEye.setStroke(lineColor3); rightEye.setStrokeWidth(standardStrokeWidth); rightEye.setFill(chambergonEyeFill);
        
            // Eye pupils
            leftPupil.setCenterX(leftEye.getCenterX()+leftEye.getRadiusX()/4.0); leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX()/3.0); leftPupil.setRadiusY(leftEye.getRadiusX()/3.0);
            
            leftPupil.setStroke(lineColor3); leftPupil.setFill(lineColor3);
        
            rightPupil.setCenterX(rightEye.getCenterX()-rightEye.getRadiusX()/3.5); rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX()/2.5); rightPupil.setRadiusY(rightEye.getRadiusX()/2.5);
        
            rightPupil.setStroke(lineColor3); rightPupil.setFill(lineColor3);
        
        
            // Eyebrows
            if(numClubs==1){ // If the paragon has only one club
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX()-leftEye.getRadiusX()*0.5,leftEye.getCenterY()-leftEye.getRadiusY()*1.0,leftEye.getCenterX()+leftEye.getRadiusX()*0.75,leftEye.getCenterY()-leftEye.getRadiusY()*0.5);
            
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX()+leftEye.getRadiusX()*0.5,rightEye.getCenterY()-leftEye.getRadiusY()*1.0,rightEye.getCenterX()-leftEye.getRadiusX()*0.75,rightEye.getCenterY()-leftEye.getRadiusY()*0.5);
            }
            else if(numClubs==2){ // If the paragon has two clubs
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX()-leftEye.getRadiusX()*0.2,leftEye.getCenterY()-leftEye.getRadiusY()*1.1,leftEye.getCenterX()+leftEye.getRadiusX()*0.75,leftEye.getCenterY()-leftEye.getRadiusY()*0.25);
            
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX()+leftEye.getRadiusX()*0.2,rightEye.getCenterY()-leftEye.getRadiusY()*1.1,rightEye.getCenterX()-leftEye.getRadiusX()*0.75,rightEye.getCenterY()-leftEye.getRadiusY()*0.25);
            }
        }
        
        // Eyebrow stroke width
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);    
    }

    /**
     * Rebuilds every shape from the current width, club count and activation flags, so it can be
     * called again after any of them change. The chamber1 bounds are set first because the
     * chamber1 outline and background polygons read them, and chamber2's top corners reuse
     * chamber1Left and chamber1Right. The chamber2 bounds are set before the chamber1 background
     * too, because perspectives 1 and 2 place that background from them.
     */
    public void drawPyramid() {

        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        setChamber1CenterX();
        setBackgroundVariables();
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        setChamber1Background();

        // draws the chamber1 outline
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1CenterX, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom
        );
        chamber1Outline.setFill(pieceFill1);

        if (activated) {

            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);

            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);

        } else {

            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);

            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);

        }

        if (club0Activated) {

            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);

        } else {

            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);

        }

        if (club1Activated) {

            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);

        } else {

            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);

        }

        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll( // above
                (chamber1Right + chamber1Left) / 2, chamber1BackgroundTop,
                (chamber1Right + chamber1Left) / 2, chamber1BackgroundTop
        );
        chamber1BackgroundTopSide.setFill(topSideFill);
        chamber1BackgroundTopSide.setStroke(backgroundLineColor);

        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll( // to right
                (chamber1Right + chamber1Left) / 2, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1BackgroundRight, chamber1BackgroundBottom,
                chamber1BackgroundTopRight, chamber1BackgroundTop
        );
        chamber1BackgroundRightSide.setFill(rightSideFill);
        chamber1BackgroundRightSide.setStroke(backgroundLineColor);

        chamber1BackgroundBottomSide.getPoints().clear();
        chamber1BackgroundBottomSide.getPoints().addAll( // to bottom
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom,
                chamber1BackgroundLeft, chamber1BackgroundBottom,
                chamber1BackgroundRight, chamber1BackgroundBottom
        );
        chamber1BackgroundBottomSide.setFill(otherSideFill);
        chamber1BackgroundBottomSide.setStroke(backgroundLineColor);

        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll( // to left
                chamber1Left, chamber1Bottom,
                chamber1CenterX, chamber1Top,
                chamber1BackgroundTopLeft, chamber1BackgroundTop,
                chamber1BackgroundLeft, chamber1BackgroundBottom
        );
        chamber1BackgroundLeftSide.setFill(otherSideFill);
        chamber1BackgroundLeftSide.setStroke(backgroundLineColor);

        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(
                chamber1BackgroundTopRight, chamber1BackgroundTop,
                chamber1BackgroundRight, chamber1BackgroundBottom,
                chamber1BackgroundLeft, chamber1BackgroundBottom,
                chamber1BackgroundTopLeft, chamber1BackgroundTop,
                chamber1CenterX, chamber1Top
        );
        chamber1BackgroundBackSide.setFill(otherSideFill);
        chamber1BackgroundBackSide.setStroke(backgroundLineColor);




        // chamber2 background variables; its dimensions were set before the chamber1 background
        setChamber2Background();

        // draws the chamber2 outline
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber1Left, chamber2Top,
                chamber1Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom
        );
        chamber2Outline.setFill(pieceFill2);

        if (numClubs > 0) {
            // places the clubs at the bottom corners of chamber2
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .8));
            club0.setText("!");
            club0.setX(chamber2Left - pieceWidth / 3.75);
            club0.setY(chamber2Bottom - pieceWidth / 35);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .8));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 6.7);
                club1.setY(chamber2Bottom - pieceWidth / 35);
            }
        }


        // chamber2 background sides
        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll( // above
                chamber1Left, chamber2Top,
                chamber1Right, chamber2Top,
                chamber2BackgroundRight, chamber2BackgroundTop,
                chamber2BackgroundLeft, chamber2BackgroundTop
        );
        chamber2BackgroundTopSide.setFill(topSideFill);
        chamber2BackgroundTopSide.setStroke(backgroundLineColor);

        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll( // to right
                chamber1Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2BackgroundBottomRight, chamber2BackgroundBottom,
                chamber2BackgroundRight, chamber2BackgroundTop
        );
        chamber2BackgroundRightSide.setFill(rightSideFill);
        chamber2BackgroundRightSide.setStroke(backgroundLineColor);

        // to bottom
        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom,
                chamber2BackgroundBottomLeft, chamber2BackgroundBottom,
                chamber2BackgroundBottomRight, chamber2BackgroundBottom
        );
        chamber2BackgroundBottomSide.setFill(otherSideFill);
        chamber2BackgroundBottomSide.setStroke(backgroundLineColor);

        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll( // to left
                chamber2Left, chamber2Bottom,
                chamber1Left, chamber2Top,
                chamber2BackgroundLeft, chamber2BackgroundTop,
                chamber2BackgroundBottomLeft, chamber2BackgroundBottom
        );
        chamber2BackgroundLeftSide.setFill(otherSideFill);
        chamber2BackgroundLeftSide.setStroke(backgroundLineColor);

        chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(
                chamber2BackgroundLeft, chamber2BackgroundTop,
                chamber2BackgroundRight, chamber2BackgroundTop,
                chamber2BackgroundBottomRight, chamber2BackgroundBottom,
                chamber2BackgroundBottomLeft, chamber2BackgroundBottom
        );
        chamber2BackgroundBackSide.setFill(otherSideFill);
        chamber2BackgroundBackSide.setStroke(backgroundLineColor);

        // eyes and eyebrows, unless in letter mode
        if (letterMode == false) {

            // draw and update eyes of chamber2Outline piece
            leftEye.setRadiusX(pieceWidth / 7);
            leftEye.setRadiusY(pieceWidth / 7);
            leftEye.setCenterX(chamber1Left + leftEye.getRadiusX() / 2.75);
            leftEye.setCenterY(chamber2Top - leftEye.getRadiusY());
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightEye.setCenterX(chamber1Right - leftEye.getRadiusX() / 2.75);
            rightEye.setCenterY(chamber2Top - rightEye.getRadiusY());
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            if (numClubs == 1) {

                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(
                        leftEye.getCenterX() - leftEye.getRadiusX() * .5, leftEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .75
                );

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                        rightEye.getCenterX() + leftEye.getRadiusX() * .5, rightEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .75
                );

            } else if (numClubs == 2) {

                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(
                        leftEye.getCenterX() - leftEye.getRadiusX() * .2, leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .25
                );

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                        rightEye.getCenterX() + leftEye.getRadiusX() * .2, rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .25
                );

            }
        }

        leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
    }

    // Recomputes all geometry and redraws both chambers, their backgrounds, the clubs and the face
    public void drawPulsar() {
        setChamber1Left();
        setChamber1Right();
        setChamber2Left();
        setChamber2Right();
        setChamber1Top();
        setChamber2Bottom();
        setChamber1Bottom();
        setChamber2Top();
        setPieceHeight();
        setPieceCenterY();
        setChamber1CenterX();
        setChamber2CenterX();
        setBackgroundVariables();

        point0_5x = pieceX + pieceWidth / 5.75;
        point1_0y = pieceY + pieceHeight / 4.0;
        point1_5x = pieceX + pieceWidth / 3.0;
        point2_0x = getPieceCenterX();
        point2_5x = pieceX + 2.0 * pieceWidth / 3.0;
        point3_5x = pieceX + 4.75 * pieceWidth / 5.75;
        point4_0y = pieceY + sin60 * pieceWidth;
        point5_0x = point2_0x;

        setChamber1Background();
        setChamber2Background();

        chamber1Outline.getPoints().clear();

        chamber1Outline.getPoints().addAll(
                new Double[]{
                        point0_5x, chamber1Bottom,
                        pieceX, point1_0y,
                        point1_5x, point1_0y,
                        point2_0x, pieceY,
                        point2_5x, point1_0y,
                        chamber1Right, point1_0y,
                        point3_5x, chamber1Bottom
                }
        );

        chamber1Outline.setFill(pieceFill1);

        if (activated) {
            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);
            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);
        } else {
            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            chamber1Outline.setEffect(null);
            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);
        }

        if (club0Activated) {
            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);
        } else {
            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);
        }

        if (club1Activated) {
            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);
        } else {
            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);
        }

        chamber1BackgroundBottomSide.getPoints().clear();
        chamber1BackgroundBottomSide.getPoints().addAll(new Double[]{point0_5x, chamber1Bottom, chamber1BackgroundBottomLeft, chamber1BackgroundBottom, chamber1BackgroundBottomRight, chamber1BackgroundBottom, point3_5x, chamber1Bottom});
        chamber1BackgroundBottomSide.setStroke(backgroundLineColor);
        chamber1BackgroundBottomSide.setFill(otherSideFill);

        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll(new Double[]{point0_5x, chamber1Bottom, chamber1Left, point1_0y, chamber1BackgroundLeft, chamber1BackgroundMiddleY, chamber1BackgroundBottomLeft, chamber1BackgroundBottom});
        chamber1BackgroundLeftSide.setStroke(backgroundLineColor);
        chamber1BackgroundLeftSide.setFill(otherSideFill);

        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll(new Double[]{point3_5x, chamber1Bottom, chamber1Right, point1_0y, chamber1BackgroundRight, chamber1BackgroundMiddleY, chamber1BackgroundBottomRight, chamber1BackgroundBottom});
        chamber1BackgroundRightSide.setStroke(backgroundLineColor);
        chamber1BackgroundRightSide.setFill(rightSideFill);

        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll(new Double[]{chamber1Left, point1_0y, point1_5x, point1_0y, chamber1BackgroundMiddleLeft, chamber1BackgroundMiddleY, chamber1BackgroundLeft, chamber1BackgroundMiddleY});
        chamber1BackgroundTopSide.setStroke(backgroundLineColor);
        chamber1BackgroundTopSide.setFill(topSideFill);

        chamber1BackgroundTopSideC.getPoints().clear();
        chamber1BackgroundTopSideC.getPoints().addAll(new Double[]{chamber1Right, point1_0y, point2_5x, point1_0y, chamber1BackgroundMiddleRight, chamber1BackgroundMiddleY, chamber1BackgroundRight, chamber1BackgroundMiddleY});
        chamber1BackgroundTopSideC.setStroke(backgroundLineColor);
        chamber1BackgroundTopSideC.setFill(topSideFill);

        chamber1BackgroundTopSideA.getPoints().clear();
        chamber1BackgroundTopSideA.getPoints().addAll(new Double[]{point1_5x, point1_0y, point2_0x, chamber1Top, chamber1BackgroundMidpoint, chamber1BackgroundTop, chamber1BackgroundMiddleLeft, chamber1BackgroundMiddleY});
        chamber1BackgroundTopSideA.setStroke(backgroundLineColor);
        chamber1BackgroundTopSideA.setFill(otherSideFill);

        chamber1BackgroundTopSideB.getPoints().clear();
        chamber1BackgroundTopSideB.getPoints().addAll(new Double[]{point2_0x, chamber1Top, point2_5x, point1_0y, chamber1BackgroundMiddleRight, chamber1BackgroundMiddleY, chamber1BackgroundMidpoint, chamber1BackgroundTop});
        chamber1BackgroundTopSideB.setStroke(backgroundLineColor);
        chamber1BackgroundTopSideB.setFill(rightSideFill);

        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(new Double[]{chamber1BackgroundBottomLeft, chamber1BackgroundBottom, chamber1BackgroundLeft, chamber1BackgroundMiddleY, chamber1BackgroundMiddleLeft, chamber1BackgroundMiddleY, chamber1BackgroundMidpoint, chamber1BackgroundTop, chamber1BackgroundMiddleRight, chamber1BackgroundMiddleY, chamber1BackgroundRight, chamber1BackgroundMiddleY, chamber1BackgroundBottomRight, chamber1BackgroundBottom});
        chamber1BackgroundBackSide.setStroke(backgroundLineColor);
        chamber1BackgroundBackSide.setFill(otherSideFill);

        chamber2Outline.getPoints().clear();

        chamber2Outline.getPoints().addAll(
                new Double[]{
                        point3_5x, chamber2Top,
                        chamber2Right, point4_0y,
                        point2_5x, point4_0y,
                        point5_0x, chamber2Bottom,
                        point1_5x, point4_0y,
                        pieceX, point4_0y,
                        point0_5x, chamber2Top
                }
        );

        chamber2Outline.setFill(pieceFill2);

        if (numClubs > 0) {
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 0.8));
            club0.setText("!");
            club0.setX(chamber2Left - pieceWidth / 3.75);
            club0.setY(chamber2Bottom - pieceWidth / 35.0);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 0.8));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 6.7);
                club1.setY(chamber2Bottom - pieceWidth / 35.0);
            }
        }

        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll(new Double[]{point0_5x, chamber2Top, point3_5x, chamber2Top, chamber2BackgroundTopRight, chamber2BackgroundTop, chamber2BackgroundTopLeft, chamber2BackgroundTop});
        chamber2BackgroundTopSide.setStroke(backgroundLineColor);
        chamber2BackgroundTopSide.setFill(otherSideFill);

        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll(new Double[]{chamber2Left, point4_0y, point0_5x, chamber2Top, chamber2BackgroundTopLeft, chamber2BackgroundTop, chamber2BackgroundLeft, chamber2BackgroundMiddleY});
        chamber2BackgroundLeftSide.setStroke(backgroundLineColor);
        chamber2BackgroundLeftSide.setFill(otherSideFill);

        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll(new Double[]{point3_5x, chamber2Top, chamber2Right, point4_0y, chamber2BackgroundRight, chamber2BackgroundMiddleY, chamber2BackgroundTopRight, chamber2BackgroundTop});
        chamber2BackgroundRightSide.setStroke(backgroundLineColor);
        chamber2BackgroundRightSide.setFill(rightSideFill);

        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(new Double[]{chamber2Left, point4_0y, point1_5x, point4_0y, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleY, chamber2BackgroundLeft, chamber2BackgroundMiddleY});
        chamber2BackgroundBottomSide.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSide.setFill(otherSideFill);

        chamber2BackgroundBottomSideC.getPoints().clear();
        chamber2BackgroundBottomSideC.getPoints().addAll(new Double[]{chamber2Right, point4_0y, point2_5x, point4_0y, chamber2BackgroundMiddleRight, chamber2BackgroundMiddleY, chamber2BackgroundRight, chamber2BackgroundMiddleY});
        chamber2BackgroundBottomSideC.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSideC.setFill(pieceFill2);

        chamber2BackgroundBottomSideA.getPoints().clear();
        chamber2BackgroundBottomSideA.getPoints().addAll(new Double[]{point1_5x, point4_0y, point2_0x, chamber2Bottom, chamber2BackgroundMidpoint, chamber2BackgroundBottom, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleY});
        chamber2BackgroundBottomSideA.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSideA.setFill(pieceFill2);

        chamber2BackgroundBottomSideB.getPoints().clear();
        chamber2BackgroundBottomSideB.getPoints().addAll(new Double[]{point2_0x, chamber2Bottom, point2_5x, point4_0y, chamber2BackgroundMiddleRight, chamber2BackgroundMiddleY, chamber2BackgroundMidpoint, chamber2BackgroundBottom});
        chamber2BackgroundBottomSideB.setStroke(backgroundLineColor);
        chamber2BackgroundBottomSideB.setFill(rightSideFill);

        chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(new Double[]{chamber2BackgroundTopLeft, chamber2BackgroundTop, chamber2BackgroundLeft, chamber2BackgroundMiddleY, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleY, chamber2BackgroundMidpoint, chamber2BackgroundBottom, chamber2BackgroundMiddleRight, chamber2BackgroundMiddleY, chamber2BackgroundRight, chamber2BackgroundMiddleY, chamber2BackgroundTopRight, chamber2BackgroundTop});
        chamber2BackgroundBackSide.setStroke(backgroundLineColor);
        chamber2BackgroundBackSide.setFill(otherSideFill);

        if (!letterMode) {
            leftEye.setRadiusX(pieceWidth / 7.0);
            leftEye.setRadiusY(pieceWidth / 7.0);
            leftEye.setCenterX(point1_5x - leftEye.getRadiusX() * 0.5);
            leftEye.setCenterY(point1_0y);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);
            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightEye.setCenterX(point2_5x + rightEye.getRadiusX() * 0.45);
            rightEye.setCenterY(point1_0y);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);
            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4.0);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3.0);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3.0);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);
            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);
            if (numClubs == 1) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(new Double[]{
                        leftEye.getCenterX() - leftEye.getRadiusX() * 0.5, leftEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        leftEye.getCenterX() + leftEye.getRadiusX() * 0.75, leftEye.getCenterY() - leftEye.getRadiusY() * 0.75
                });
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                        rightEye.getCenterX() + leftEye.getRadiusX() * 0.5, rightEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        rightEye.getCenterX() - leftEye.getRadiusX() * 0.75, rightEye.getCenterY() - leftEye.getRadiusY() * 0.75
                });
            } else if (numClubs == 2) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(new Double[]{
                        leftEye.getCenterX() - leftEye.getRadiusX() * 0.2, leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        leftEye.getCenterX() + leftEye.getRadiusX() * 0.75, leftEye.getCenterY() - leftEye.getRadiusY() * 0.25
                });
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(new Double[]{
                        rightEye.getCenterX() + leftEye.getRadiusX() * 0.2, rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        rightEye.getCenterX() - leftEye.getRadiusX() * 0.75, rightEye.getCenterY() - leftEye.getRadiusY() * 0.25
                });
            }
        }

        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    }
    
    public void drawDome()
    {    
        // Determine important coordinates of the dome-chamber (chamber 1):
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll( new Double[] {
        chamber1Left, chamber1Bottom,
        chamber1Right, chamber1Bottom
        } );

        domeBowl0.setStartX(chamber1Left);
        domeBowl0.setStartY(chamber1Bottom);
        domeBowl0.setEndX(chamber1Right);
        domeBowl0.setEndY(chamber1Bottom);
        
        if (tall)
        {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Top - pieceWidth*0.24);
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Top - pieceWidth*0.24);
        }
        else
        {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Top - pieceWidth*0.15);
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Top - pieceWidth*0.15);
        }

        domeBowl1.setStartX(chamber1Left);
        domeBowl1.setStartY(chamber1Bottom);
        domeBowl1.setEndX(chamber1Right);
        domeBowl1.setEndY(chamber1Bottom);
        
        if (tall)
        {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Top - pieceWidth*0.24);
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Top - pieceWidth*0.24);
        }
        else
        {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Top - pieceWidth*0.15);
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Top - pieceWidth*0.15);
        }
        
        domeBowl1.setFill(Color.WHITE);

        letter.setX(getPieceX() + 2);
        letter.setY(getPieceY() - 2);
        
        // Set club initial properties:
        club0.setFill(lineColor2);
        club0.setStroke(lineColor2);
        
        club1.setFill(lineColor2);
        club1.setStroke(lineColor2);

        if (numClubs > 0)
        {
            if (tall)
            {
                club0.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/0.9)); // Adjust the last number to change the size of the club
                club0.setText("!");
                club0.setX(chamber1Left - pieceWidth/3.5);
                club0.setY(chamber1Bottom);
            }
            else
            {
                club0.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/1.22));
                club0.setText("!");
                club0.setX(chamber1Left - pieceWidth/5.25);
                club0.setY(chamber1Bottom);
            }

            if (numClubs == 2)
            {
                if (tall)
                {
                    club1.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/0.9));
                    club1.setText("!");
                    club1.setX(chamber1Right - pieceWidth/11);
                    club1.setY(chamber1Bottom);
                }
                else
                {
                    club1.setFont(Font.font ("Times New Roman", FontWeight.BOLD, pieceWidth/1.22));
                    club1.setText("!");
                    club1.setX(chamber1Right - pieceWidth/12);
                    club1.setY(chamber1Bottom);
                }
            }
        }
        
        // Face:
        
        mouth.getPoints().clear();
        
        // Modify depending on size:
        if (tall)
        {
            // Controlling the mouth:
            switch(letter.getText())
            {
                case "R":
                    mouth.getPoints().addAll( new Double[] {
                    pieceX + pieceWidth*0.915, pieceY - pieceWidth*0.065,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.915, pieceY - pieceWidth*0.135 } );
                    mouth.setStroke(lineColor1);
                    break;

                case "O":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.90, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.05 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Y":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.88, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.915, pieceY - pieceWidth*0.085,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.05 });
                    mouth.setStroke(Color.GOLD);
                    break;

                case "G":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.10, pieceY - pieceWidth*0.10,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.10,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.05 });
                    mouth.setStroke(lineColor1);
                    break;

                case "B":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.085, pieceY - pieceWidth*0.065,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.1,
                    pieceX + pieceWidth*0.085, pieceY - pieceWidth*0.135 });
                    mouth.setStroke(lineColor1);
                    break;

                case "A":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.10, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.05, pieceY - pieceWidth*0.10 });
                    mouth.setStroke(lineColor1);
                    break;

                case "P":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.050, pieceY - pieceWidth*0.085,
                    pieceX + pieceWidth*0.085, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.120, pieceY - pieceWidth*0.085 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Z":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.9, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.95, pieceY - pieceWidth*0.1 });
                    mouth.setStroke(lineColor1);
                    break;

                default:
                    break;
            }
        }
        else
        {
            // Controlling the mouth:
            switch(letter.getText())
            {
                case "R":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.935, pieceY - pieceWidth*0.045,
                    pieceX + pieceWidth*0.960, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.935, pieceY - pieceWidth*0.095 });
                    mouth.setStroke(lineColor1);
                    break;

                case "O":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.92, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.03 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Y":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.9, pieceY - pieceWidth*0.02,
                    pieceX + pieceWidth*0.93, pieceY - pieceWidth*0.05,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.02 });
                    mouth.setStroke(Color.GOLD);
                    break;

                case "G":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.08, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.04, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.04, pieceY - pieceWidth*0.03 });
                    mouth.setStroke(lineColor1);
                    break;

                case "B":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.065, pieceY - pieceWidth*0.045,
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.07,
                    pieceX + pieceWidth*0.065, pieceY - pieceWidth*0.095});
                    mouth.setStroke(lineColor1);
                    break;

                case "A":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.080, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.07 });
                    mouth.setStroke(lineColor1);
                    break;

                case "P":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.040, pieceY - pieceWidth*0.06,
                    pieceX + pieceWidth*0.070, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.100, pieceY - pieceWidth*0.06 });
                    mouth.setStroke(lineColor1);
                    break;

                case "Z":
                    mouth.getPoints().addAll(new Double[] {
                    pieceX + pieceWidth*0.92, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.03,
                    pieceX + pieceWidth*0.96, pieceY - pieceWidth*0.07 });
                    mouth.setStroke(lineColor1);
                    break;

                default:
                    break;
            }
        }

        // Set Fills to suit:
        if (letterMode || !letter.getText().isEmpty())
        {
            domeBowl0.setFill(pieceFill1);
            domeBowl0.setStroke(lineColor1);

            chamber1Outline.setStroke(lineColor1);
        }
        else
        {
            domeBowl0.setFill(gradientDomeBowl);
            
            domeBowl0.setStroke(gradient);

            chamber1Outline.setStroke(gradient);
        }
        
        // Adjust face:

        if (!letterMode)
        {
            leftEye.setRadiusX(pieceWidth/7);
            leftEye.setRadiusY(pieceWidth/7);
            leftEye.setCenterX(getPieceCenterX() - pieceWidth/5);
            leftEye.setCenterY(chamber1Top + leftEye.getRadiusY()/2.5);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setRadiusX(pieceWidth/6.5);
            rightEye.setRadiusY(pieceWidth/6.5);
            rightEye.setCenterX(pieceCenterX + pieceWidth/5);
            rightEye.setCenterY(chamber1Top + leftEye.getRadiusY()/2.5);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX()/4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX()/3);
            leftPupil.setRadiusY(leftEye.getRadiusX()/3);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX()/3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX()/2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX()/2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            // Eyebrows:
            if (numClubs == 1)
            {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll( new Double[] {
                leftEye.getCenterX() - leftEye.getRadiusX()*0.5, leftEye.getCenterY() - leftEye.getRadiusY()*1.25,
                leftEye.getCenterX() + leftEye.getRadiusX()*0.75, leftEye.getCenterY() - leftEye.getRadiusY()*0.75
                } );
                
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll( new Double[] {
                rightEye.getCenterX() + leftEye.getRadiusX()*0.5, rightEye.getCenterY() - leftEye.getRadiusY()*1.25,
                rightEye.getCenterX() - leftEye.getRadiusX()*0.75, rightEye.getCenterY() - leftEye.getRadiusY()*0.75
                } );                
            }
            else if (numClubs == 2)
            {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll( new Double[] {
                leftEye.getCenterX() - leftEye.getRadiusX()*0.2, leftEye.getCenterY() - leftEye.getRadiusY()*1.1,
                leftEye.getCenterX() + leftEye.getRadiusX()*0.75, leftEye.getCenterY() - leftEye.getRadiusY()*0.25
                } );
                
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll( new Double[] {
                rightEye.getCenterX() + leftEye.getRadiusX()*0.2, rightEye.getCenterY() - leftEye.getRadiusY()*1.1,
                rightEye.getCenterX() - leftEye.getRadiusX()*0.75, rightEye.getCenterY() - leftEye.getRadiusY()*0.25
                } );
            }
        }
        
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
    }

    public void drawBowl() {

        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();

        // The outline of the bowl is a line across the top of the chamber
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(chamber1Left, chamber1Top,
            chamber1Right, chamber1Top);

        // The filled part of the bowl
        domeBowl0.setStartX(chamber1Left);
        domeBowl0.setStartY(chamber1Top);
        domeBowl0.setEndX(chamber1Right);
        domeBowl0.setEndY(chamber1Top);
        if (tall) {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Bottom + (pieceWidth * 0.24));
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Bottom + (pieceWidth * 0.24));
        } else {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Bottom + (pieceWidth * 0.15));
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Bottom + (pieceWidth * 0.15));
        }

        // The same curve again, filled white
        domeBowl1.setStartX(chamber1Left);
        domeBowl1.setStartY(chamber1Top);
        domeBowl1.setEndX(chamber1Right);
        domeBowl1.setEndY(chamber1Top);
        if (tall) {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Bottom + (pieceWidth * 0.24));
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Bottom + (pieceWidth * 0.24));
        } else {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Bottom + (pieceWidth * 0.15));
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Bottom + (pieceWidth * 0.15));
        }
        domeBowl1.setFill(Color.WHITE);

        // Position the letter
        letter.setX(getPieceX() + 2);
        letter.setY(getChamber1Top() + (pieceWidth / 7));

        //Construct the clubs
        club0.setFill(lineColor2);
        club0.setStroke(lineColor2);
        club1.setFill(lineColor2);
        club1.setStroke(lineColor2);

        if (numClubs > 0) {
            if (tall) {
                club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .9));
                club0.setText("!");
                club0.setX(chamber1Left - (pieceWidth / 3.5));
                club0.setY(chamber1Bottom);
            } else {
                club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.22));
                club0.setText("!");
                club0.setX(chamber1Left - (pieceWidth / 5.25));
                club0.setY(chamber1Bottom);
            }
            if (numClubs == 2) {
                if (tall) {
                    club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .9));
                    club1.setText("!");
                    club1.setX(chamber1Right - (pieceWidth / 11));
                    club1.setY(chamber1Bottom);
                } else {
                    club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.22));
                    club1.setText("!");
                    club1.setX(chamber1Right - (pieceWidth / 12));
                    club1.setY(chamber1Bottom);
                }
            }

        }

        // The mouth's shape and position depend on the letter
        mouth.getPoints().clear();
        if (tall) {
            switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.915),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.680),
                    pieceX + (pieceWidth * 0.915),
                    pieceY - (pieceWidth * 0.645));
                mouth.setStroke(lineColor1);
                break;
            case "O":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.90),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.665));
                mouth.setStroke(lineColor1);
                break;
            case "Y":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.880),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.915),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.950),
                    pieceY - (pieceWidth * 0.665));
                mouth.setStroke(Color.GOLD);
                break;
            case "G":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.1),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.665));
                mouth.setStroke(lineColor1);
                break;
            case "B":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.085),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.680),
                    pieceX + (pieceWidth * 0.085),
                    pieceY - (pieceWidth * 0.645));
                mouth.setStroke(lineColor1);
                break;
            case "A":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.1),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.715));
                mouth.setStroke(lineColor1);
                break;
            case "P":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.085),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.12),
                    pieceY - (pieceWidth * 0.715));
                mouth.setStroke(lineColor1);
                break;
            case "Z":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.9),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.715));
                mouth.setStroke(lineColor1);
                break;
            default:
            }
        } else {
            switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.935),
                    pieceY - (pieceWidth * 0.525),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.50),
                    pieceX + (pieceWidth * 0.935),
                    pieceY - (pieceWidth * 0.475));
                mouth.setStroke(lineColor1);
                break;
            case "O":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.92),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.505));
                mouth.setStroke(lineColor1);
                break;
            case "Y":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.9),
                    pieceY - (pieceWidth * 0.515),
                    pieceX + (pieceWidth * 0.93),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.515));
                mouth.setStroke(Color.GOLD);
                break;
            case "G":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.08),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.505));
                mouth.setStroke(lineColor1);
                break;
            case "B":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.065),
                    pieceY - (pieceWidth * 0.525),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.50),
                    pieceX + (pieceWidth * 0.065),
                    pieceY - (pieceWidth * 0.475));
                mouth.setStroke(lineColor1);
                break;
            case "A":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.08),
                    pieceY - (pieceWidth * 0.505),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.505),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.545));
                mouth.setStroke(lineColor1);
                break;
            case "P":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.525),
                    pieceX + (pieceWidth * 0.07),
                    pieceY - (pieceWidth * 0.495),
                    pieceX + (pieceWidth * 0.10),
                    pieceY - (pieceWidth * 0.525));
                mouth.setStroke(lineColor1);
                break;
            case "Z":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.91),
                    pieceY - (pieceWidth * 0.495),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.495),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.545));
                mouth.setStroke(lineColor1);
                break;
            default:
            }
        }

        // In letter mode, or with a letter set, the bowl uses the plain colours;
        // an empty chamber outside letter mode is drawn with the gradients
        if (letterMode || !letter.getText().isEmpty()) {
            domeBowl0.setFill(pieceFill1);
            domeBowl0.setStroke(lineColor1);
            chamber1Outline.setStroke(lineColor1);

        } else {
            domeBowl0.setFill(gradientDomeBowl);
            domeBowl0.setStroke(gradient);
            chamber1Outline.setStroke(gradient);
        }

        if (!letterMode) {
            leftEye.setCenterX(getPieceCenterX() - (pieceWidth / 5.0));
            leftEye.setCenterY(chamber1Top);
            leftEye.setRadiusX(pieceWidth / 7.0);
            leftEye.setRadiusY(pieceWidth / 7.0);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setCenterX(pieceCenterX + (pieceWidth / 5.0));
            rightEye.setCenterY(chamber1Top);
            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 4.0));
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3.0);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3.0);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 3.5));
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            if (numClubs == 1) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(
                    leftEye.getCenterX() - (leftEye.getRadiusX() * 0.5),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
                    leftEye.getCenterX() + (leftEye.getRadiusX() * 0.75),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 0.75));

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                    rightEye.getCenterX() + (leftEye.getRadiusX() * 0.5),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
                    rightEye.getCenterX() - (leftEye.getRadiusX() * 0.75),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 0.75));
            } else if (numClubs == 2) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(
                    leftEye.getCenterX() - (leftEye.getRadiusX() * 0.2),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 1.1),
                    leftEye.getCenterX() + (leftEye.getRadiusX() * 0.75),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 0.25));
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                    rightEye.getCenterX() + (leftEye.getRadiusX() * 0.2),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 1.1),
                    rightEye.getCenterX() - (leftEye.getRadiusX() * 0.75),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 0.25));
            }

        }
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    }

    public void drawCoin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();

        body.setCenterX(pieceX);
        body.setCenterY(pieceY);
        body.setRadiusX(pieceWidth / 2);
        body.setRadiusY(pieceWidth / 2);
        body.setFill(pieceFill1);

        back.setCenterX(pieceX + pieceWidth);
        back.setCenterY(pieceY);
        back.setRadiusX(pieceWidth / 2);
        back.setRadiusY(pieceWidth / 2);
        back.setFill(pieceFill2);

        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(pieceX - pieceWidth / 2 - 1, pieceY - pieceWidth / 2 - 1,
                back.getCenterX() + pieceWidth / 2 + 1, pieceY - pieceWidth / 2 - 1,
                back.getCenterX() + pieceWidth / 2 + 1, pieceY + pieceWidth / 2 + 1,
                pieceX - pieceWidth / 2 - 1, pieceY + pieceWidth / 2 + 1);
        chamber1Outline.setFill(Color.GRAY);
        chamber1Outline.setStroke(Color.DARKSLATEGRAY);

        letter.setFont(new Font("Times New Roman", pieceWidth));
        letter.setX(body.getCenterX() - pieceWidth * 0.25);
        letter.setY(body.getCenterY() + pieceWidth * 0.35);

        otherText.setFont(new Font("Times New Roman", pieceWidth));
        otherText.setStroke(lineColor1);
        otherText.setFill(lineColor1);
        otherText.setX(back.getCenterX() - pieceWidth * 0.25);
        otherText.setY(back.getCenterY() + pieceWidth * 0.35);

        if (numClubs > 0) {
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth * 1.5));
            club0.setText("!");
            club0.setX(chamber1Left - pieceWidth / 2.5);
            club0.setY(chamber1Bottom);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth * 1.5));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 10);
                club1.setY(chamber1Bottom);
            } 
        }

        club0.setFill(Color.DARKSLATEGREY);
        club0.setStroke(Color.DARKSLATEGREY);
        club1.setFill(Color.DARKSLATEGREY);
        club1.setStroke(Color.DARKSLATEGREY);

        double bodyCenterX = body.getCenterX();
        double bodyCenterY = body.getCenterY();
        double bodyWidth = body.getRadiusX() * 2;

        mouth.getPoints().clear();
        switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(bodyCenterX + bodyWidth * .15, bodyCenterY - bodyWidth * .2,
                        bodyCenterX + bodyWidth * .35, bodyCenterY,
                        bodyCenterX + bodyWidth * .15, bodyCenterY + bodyWidth * .2);
                break;
            case "O":
                mouth.getPoints().addAll(bodyCenterX + bodyWidth * .017, bodyCenterY - bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY - bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY - bodyWidth * .017);
                break;
            case "Y":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .2, bodyCenterY - bodyWidth * .15,
                        bodyCenterX, bodyCenterY - bodyWidth * .35,
                        bodyCenterX + bodyWidth * .2, bodyCenterY - bodyWidth * .15);
                break;
            case "G":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .017, bodyCenterY - bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY - bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY - bodyWidth * .017);
                break;
            case "B":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .15, bodyCenterY - bodyWidth * .2,
                        bodyCenterX - bodyWidth * .35, bodyCenterY,
                        bodyCenterX - bodyWidth * .15, bodyCenterY + bodyWidth * .2);
                break;
            case "A":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .017, bodyCenterY + bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY + bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY + bodyWidth * .017);
                break;
            case "P":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .2, bodyCenterY + bodyWidth * .15,
                        bodyCenterX, bodyCenterY + bodyWidth * .35,
                        bodyCenterX + bodyWidth * .2, bodyCenterY + bodyWidth * .15);
                break;
            case "Z":
                mouth.getPoints().addAll(bodyCenterX + bodyWidth * .017, bodyCenterY + bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY + bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY + bodyWidth * .017);
                break;
            default:
                break;
        }
        mouth.setStroke(lineColor1);

        double backCenterX = back.getCenterX();
        double backCenterY = back.getCenterY();
        double backWidth = back.getRadiusX() * 2;

        rightArm.getPoints().clear();
        switch (otherText.getText()) {
            case "R":
                rightArm.getPoints().addAll(backCenterX + backWidth * .15, backCenterY - backWidth * .2,
                        backCenterX + backWidth * .35, backCenterY,
                        backCenterX + backWidth * .15, backCenterY + backWidth * .2);
                break;
            case "O":
                rightArm.getPoints().addAll(backCenterX + backWidth * .017, backCenterY - backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY - backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY - backWidth * .017);
                break;
            case "Y":
                rightArm.getPoints().addAll(backCenterX - backWidth * .2, backCenterY - backWidth * .15,
                        backCenterX, backCenterY - backWidth * .35,
                        backCenterX + backWidth * .2, backCenterY - backWidth * .15);
                break;
            case "G":
                rightArm.getPoints().addAll(backCenterX - backWidth * .017, backCenterY - backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY - backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY - backWidth * .017);
                break;
            case "B":
                rightArm.getPoints().addAll(backCenterX - backWidth * .15, backCenterY - backWidth * .2,
                        backCenterX - backWidth * .35, backCenterY,
                        backCenterX - backWidth * .15, backCenterY + backWidth * .2);
                break;
            case "A":
                rightArm.getPoints().addAll(backCenterX - backWidth * .017, backCenterY + backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY + backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY + backWidth * .017);
                break;
            case "P":
                rightArm.getPoints().addAll(backCenterX - backWidth * .2, backCenterY + backWidth * .15,
                        backCenterX, backCenterY + backWidth * .35,
                        backCenterX + backWidth * .2, backCenterY + backWidth * .15);
                break;
            case "Z":
                rightArm.getPoints().addAll(backCenterX + backWidth * .017, backCenterY + backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY + backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY + backWidth * .017);
                break;
            default:
                break;
        }

        rightArm.setStroke(lineColor2);

        if (!letterMode && letter.getText().isEmpty()) {
            body.setFill(gradient);
            body.setStroke(gradientLine);
            body.setStrokeWidth(1.0);
        } else {
            body.setFill(pieceFill1);
            body.setStroke(lineColor1);
            body.setStrokeWidth(1.);
        }

        if (!letterMode && otherText.getText().isEmpty()) {
            back.setFill(gradient);
            back.setStroke(gradientLine);
            back.setStrokeWidth(1.0);
        } else {
            back.setFill(pieceFill2);
            back.setStroke(lineColor2);
            back.setStrokeWidth(1.0);
        }

        if (!letterMode) {
            leftEye.setRadiusX(pieceWidth / 3.5);
            leftEye.setRadiusY(pieceWidth / 3.5);
            leftEye.setCenterX(getPieceCenterX() - pieceWidth / 2.5);
            leftEye.setCenterY(chamber1Top - 1);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setRadiusX(pieceWidth / 3.25);
            rightEye.setRadiusY(pieceWidth / 3.25);
            rightEye.setCenterX(pieceCenterX + pieceWidth / 2.5);
            rightEye.setCenterY(chamber1Top - 1);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            if (numClubs == 1) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX() - leftEye.getRadiusX() * .5,
                        leftEye.getCenterY() - leftEye.getRadiusY() * 1.0,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75,
                        leftEye.getCenterY() - leftEye.getRadiusY() * .5);

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX() + leftEye.getRadiusX() * .5,
                        rightEye.getCenterY() - leftEye.getRadiusY() * 1.0,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75,
                        rightEye.getCenterY() - leftEye.getRadiusY() * .5);
            } else if (numClubs == 2) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX() - leftEye.getRadiusX() * .2,
                        leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75,
                        leftEye.getCenterY() - leftEye.getRadiusY() * .25);

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX() + leftEye.getRadiusX() * .2,
                        rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75,
                        rightEye.getCenterY() - leftEye.getRadiusY() * .25);
            }
        }
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    }

    public void drawSquareLens() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();

        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(chamber1Left, chamber1Top, chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom, chamber1Left, chamber1Bottom);

        letter.setX(getPieceCenterX() - pieceWidth * 0.35);
        letter.setY(getChamber1Bottom() - 2);

        mouth.getPoints().clear();
        switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(pieceX + pieceWidth * .55, pieceY + pieceWidth * .7,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth / 2,
                        pieceX + pieceWidth * .55, pieceY + pieceWidth * .3);
                mouth.setStroke(lineColor1);
                break;
            case "O":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            case "Y":
                mouth.getPoints().addAll(pieceX + pieceWidth * .3, pieceY + pieceWidth * .55,
                        pieceX + pieceWidth * .5, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .7, pieceY + pieceWidth * .55);
                mouth.setStroke(lineColor1);
                break;
            case "G":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            case "B":
                mouth.getPoints().addAll(pieceX + pieceWidth * .45, pieceY + pieceWidth * .7,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth / 2,
                        pieceX + pieceWidth * .45, pieceY + pieceWidth * .3);
                mouth.setStroke(lineColor1);
                break;
            case "A":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            case "P":
                mouth.getPoints().addAll(pieceX + pieceWidth * .3, pieceY + pieceWidth * .55,
                        pieceX + pieceWidth * .5, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .7, pieceY + pieceWidth * .55);
                mouth.setStroke(lineColor1);
                break;
            case "Z":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            default:
                break;
        }

        if (!letterMode && letter.getText().isEmpty()) {
            chamber1Outline.setFill(gradient);
            chamber1Outline.setStroke(gradientLine);
        } else {
            chamber1Outline.setFill(pieceFill1);
            chamber1Outline.setStroke(lineColor1);
        }
    }

public void drawCircularLens() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
    body.setCenterX(pieceX);
    body.setCenterY(pieceY);
    body.setRadiusX(pieceWidth / 1.75);
    body.setRadiusY(pieceWidth / 1.75);
    letter.setX(body.getCenterX() - pieceWidth * 0.30);
    letter.setY(body.getCenterY() + pieceWidth * 0.35);
    letter.setStroke(lineColor1);
    letter.setEffect(null); // do not apply any GFX
    mouth.getPoints().clear();


    switch(letter.getText()) {
        case "R":
            mouth.getPoints().addAll(
                    pieceX + pieceWidth * .15, pieceY - pieceWidth * .20,
                    pieceX + pieceWidth * .35, pieceY,
                    pieceX + pieceWidth * .15, pieceY + pieceWidth * .20
            );
            mouth.setStroke(lineColor1);
            break;
        case "O":
            mouth.getPoints().addAll(
                    pieceX + pieceWidth * .017, pieceY - pieceWidth * 0.30,
                    pieceX + pieceWidth * 0.30, pieceY - pieceWidth * 0.30,
                    pieceX + pieceWidth * .30, pieceY - pieceWidth * 0.017
            );
            mouth.setStroke(lineColor1);
            break;
        case "Y":
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * .20, pieceY - pieceWidth * .15,
                    pieceX , pieceY - pieceWidth * .35,
                    pieceX + pieceWidth * .20, pieceY - pieceWidth * .15
            );
            mouth.setStroke(lineColor1);
            break;
        case "G":
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * 0.017, pieceY - pieceWidth * 0.30,
                    pieceX - pieceWidth * 0.30, pieceY - pieceWidth * 0.30,
                    pieceX - pieceWidth * .30, pieceY - pieceWidth * .017
            );
            mouth.setStroke(lineColor1);
            break;
        case "B":
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * .15, pieceY - pieceWidth * .20,
                    pieceX - pieceWidth * .35, pieceY,
                    pieceX - pieceWidth * .15, pieceY + pieceWidth * .20
            );
            mouth.setStroke(lineColor1);
            break;
        case "A":
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * 0.017, pieceY + pieceWidth * 0.30,
                    pieceX - pieceWidth * 0.30, pieceY + pieceWidth * 0.30,
                    pieceX - pieceWidth * .30, pieceY + pieceWidth * .017
            );
            mouth.setStroke(lineColor1);
            break;
        case "P":
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * .20, pieceY + pieceWidth * .15,
                    pieceX , pieceY + pieceWidth * .35,
                    pieceX + pieceWidth * .20, pieceY + pieceWidth * .15
            );
            mouth.setStroke(lineColor1);
            break;
        case "Z":
            mouth.getPoints().addAll(
                    pieceX + pieceWidth * 0.017, pieceY + pieceWidth * 0.30,
                    pieceX + pieceWidth * 0.30, pieceY + pieceWidth * 0.30,
                    pieceX + pieceWidth * .30, pieceY + pieceWidth * .017
            );
            mouth.setStroke(lineColor1);
            break;
    }

    // gradient only when not in letter mode and no letter is shown
    if (!letterMode && letter.getText().isEmpty()) {
        body.setFill(gradient);
        body.setStroke(gradientLine);
    } else { // otherwise solid colors
        body.setFill(pieceFill1);
        body.setStroke(lineColor1);
    }
}

    public void drawCardBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
    chamber1Outline.getPoints().clear();
    chamber1Outline.getPoints().addAll(
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom);
    chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
    chamber2Outline.getPoints().clear();
    chamber2Outline.getPoints().addAll(
            chamber2Left, chamber2Top,
            chamber2Right, chamber2Top,
            chamber2Right, chamber2Bottom,
            chamber2Left, chamber2Bottom);

    }

    public void drawCharacterBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

    public void drawParcelBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

    public void drawParagonBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }



    public void drawPyramidBin() {
        // primary
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        // accent
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

    public void drawPulsarBin() {
        // primary
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
    setChamber1CenterY();
    chamber1Outline.getPoints().clear();
    chamber1Outline.getPoints().addAll(
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom);
    chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        // accent
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

        public void drawCoinBin() {
            // primary
            setChamber1Left();
            setChamber1Right();
            setChamber1Top();
            setChamber1Bottom();
            setChamber1CenterY();
    chamber1Outline.getPoints().clear();
    chamber1Outline.getPoints().addAll(
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom);
    chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

            // accent
            setChamber2Left();
            setChamber2Right();
            setChamber2Top();
            setChamber2Bottom();
            chamber2Outline.getPoints().clear();
            chamber2Outline.getPoints().addAll(
                    chamber2Left, chamber2Top,
                    chamber2Right, chamber2Top,
                    chamber2Right, chamber2Bottom,
                    chamber2Left, chamber2Bottom);
        }

    // draws both chambers and the Trash label
    public void drawTrashBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
        setPieceCenterX(); // update pieceCenterX first
        cardNumberText.setX(pieceCenterX - pieceWidth * .20);
        cardNumberText.setY(pieceY + pieceWidth * .15);
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 6));
        cardNumberText.setStroke(Color.DARKSLATEGREY);
        cardNumberText.setText("Trash");
    }

    // draws both chambers and the Goal label
    public void drawGoalBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);

        setPieceCenterX(); // update pieceCenterX first
        cardNumberText.setX(pieceCenterX - pieceWidth * .20);
        cardNumberText.setY(pieceY + pieceWidth * .15);
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 6));
        cardNumberText.setStroke(Color.DARKSLATEGREY);
        cardNumberText.setText("Goal");
        // small text at the bottom left of chamber 1
        otherText.setX(pieceX + 2); // keep text 2px right of pieceX
        otherText.setY(chamber1Bottom - 2); // keep text 2px up from chamber 1's bottom edge
        otherText.setFont(new Font("Times New Roman", 12));
        otherText.setStroke(Color.DARKSLATEGREY);
    }

    public void drawScoreBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
        setPieceCenterX();
        cardNumberText.setX(pieceCenterX - pieceWidth * .20);
        cardNumberText.setY(pieceY + pieceWidth * .15);
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 6));
        cardNumberText.setStroke(Color.DARKSLATEGREY);
        cardNumberText.setText("Score");

        // position the score count by its size
        setPieceCenterY();
        if (Integer.parseInt(otherText.getText()) < 10) {
            otherText.setX(pieceX + pieceWidth / 2.75);
        } else if (Integer.parseInt(otherText.getText()) < 20) {
            otherText.setX(pieceX + pieceWidth / 4.5);
        } else if (Integer.parseInt(otherText.getText()) < 100) {
            otherText.setX(pieceX + pieceWidth / 4);
        } else if (Integer.parseInt(otherText.getText()) >= 100) { // also accounts for 3+-digit scores
            otherText.setX(pieceX + pieceWidth / 7);
        }
        otherText.setY(pieceWidth / 1.4 + 26);
        otherText.setFont(new Font("Times New Roman", pieceWidth / 2));
        otherText.setStroke(Color.DARKSLATEGREY);
    }

    public void drawFileIcon() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);


        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);


        setPieceCenterX();
        cardNumberText.setX(pieceCenterX - cardNumberText.getLayoutBounds().getWidth() / 2);
        cardNumberText.setY(pieceY + pieceWidth * .14);
        cardNumberText.setFont(new Font("Century Gothic", pieceWidth / 7));
        // if active game and not solved, draw text in white; otherwise use Dark Slate Grey
        if (thirdText.getText().equals("Activ. Game") && ! sixthText.getText().equals("Solved!")) {
            cardNumberText.setStroke(Color.WHITE);
            otherText.setStroke(Color.WHITE);
            thirdText.setStroke(Color.WHITE);
            fourthText.setStroke(Color.WHITE);
            fifthText.setStroke(Color.WHITE);
            sixthText.setStroke(Color.WHITE);

        } else {
            cardNumberText.setStroke(Color.DARKSLATEGREY);
            otherText.setStroke(Color.DARKSLATEGREY);
            thirdText.setStroke(Color.DARKSLATEGREY);
            fourthText.setStroke(Color.DARKSLATEGREY);
            fifthText.setStroke(Color.DARKSLATEGREY);
            sixthText.setStroke(Color.DARKSLATEGREY);

        }

//        text position
        otherText.setX(pieceCenterX - otherText.getLayoutBounds().getWidth() / 2);
        otherText.setY(pieceY + pieceWidth * .47);
        otherText.setFont(new Font("Century Gothic", pieceWidth / 8));
        thirdText.setX(pieceCenterX - thirdText.getLayoutBounds().getWidth() / 2);
        thirdText.setY(pieceY + pieceWidth * .59);
        thirdText.setFont(new Font("Century Gothic", pieceWidth / 8));
        fourthText.setX(pieceCenterX - fourthText.getLayoutBounds().getWidth() / 2);
        fourthText.setY(pieceY + pieceWidth * .71);
        fourthText.setFont(new Font("Century Gothic", pieceWidth / 8));
        fifthText.setX(pieceCenterX - fifthText.getLayoutBounds().getWidth() / 2);
        fifthText.setY(pieceY + pieceWidth * .83);
        fifthText.setFont(new Font("Century Gothic", pieceWidth / 8));
        sixthText.setX(pieceCenterX - sixthText.getLayoutBounds().getWidth() / 2);
        sixthText.setY(pieceY + pieceWidth * .95);
        sixthText.setFont(new Font("Century Gothic", pieceWidth / 8));
        setPieceCenterY();



    }
    public static void main(String[] args) {}
}
