package galmetro;
import javafx.scene.paint.Color;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

/**
 * Holds the JavaFX shapes and colours for one game piece. The getters return the live shape
 * objects, so a caller that changes a returned shape changes the piece itself. How the letter is
 * shown and coloured depends on the piece type and on letterMode.
 */
public class Piece {
    private int ID;
    private int type;
    private boolean activated;
    private boolean letterMode = false;
    private boolean debug = false;
    private double pieceX;
    private double pieceY;
    private double pieceWidth;
    private int locationPerspective = 0;
    private CubicCurve domeBowl0;
    private CubicCurve domeBowl1;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;
    private Polygon chamber1BackgroundBackSide;
    private Polyline leftCrossOut;
    private Polyline rightCrossOut;
    /**
     * Both starting fills are white and both use pieceFill1Transparency for alpha. setLetterMode
     * restores pieceFill1 and pieceFill2 from these two fields.
     */
    private Color pieceFill1Original = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(),pieceFill1Transparency);
    private Color pieceFill2Original = new Color(Color.WHITE.getRed(),Color.WHITE.getGreen(),Color.WHITE.getBlue(),pieceFill1Transparency);
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    private Color eyeFill = Color.WHITE;
    /**
     * The red is built from PINK (green 192/255 ≈ 0.753, blue 203/255 ≈ 0.796) minus 0.5, giving
     * about (1.0, 0.253, 0.296). The Color constructor throws if a channel falls outside 0..1, so
     * any change to these offsets must keep every channel in range.
     */
    private Color pieceFillRed = new Color(1.0,Color.PINK.getGreen()-.5,Color.PINK.getBlue()-.5,1);
    private Color lensFillRed = new Color(1.0,Color.PINK.getGreen()-.5,Color.PINK.getBlue()-.5,0.9);
    private Color domeBowlFillRed = new Color(1.0,Color.PINK.getGreen()-.5,Color.PINK.getBlue()-.5,pieceFill3Transparency);
    private Color lensFillOrange = new Color(Color.ORANGE.getRed(),Color.ORANGE.getGreen(),Color.ORANGE.getBlue(),0.9);
    private Color domeBowlFillOrange = new Color(Color.ORANGE.getRed(),Color.ORANGE.getGreen(),Color.ORANGE.getBlue(),pieceFill3Transparency);
    private Color pieceFillYellow = new Color(Color.YELLOW.getRed(),Color.YELLOW.getGreen(),Color.YELLOW.getBlue(),0.75);
    private Color lensFillYellow = new Color(Color.YELLOW.getRed(),Color.YELLOW.getGreen(),Color.YELLOW.getBlue(),0.9);
    private Color domeBowlFillYellow = new Color(Color.YELLOW.getRed(),Color.YELLOW.getGreen(),Color.YELLOW.getBlue(),pieceFill3Transparency);
    /**
     * GREEN is (0, 128/255 ≈ 0.502, 0), so adding 0.2 to each channel gives about (0.2, 0.702,
     * 0.2). Every channel stays inside 0..1.
     */
    private Color pieceFillGreen = new Color(Color.GREEN.getRed()+.2,Color.GREEN.getGreen()+.2,Color.GREEN.getBlue()+.2,1);
    private Color lensFillGreen = new Color(Color.GREEN.getRed()+.2,Color.GREEN.getGreen()+.2,Color.GREEN.getBlue()+.2,0.9);
    private Color domeBowlFillGreen = new Color(Color.GREEN.getRed()+.2,Color.GREEN.getGreen()+.2,Color.GREEN.getBlue()+.2,pieceFill3Transparency);
    private Color lensFillBlue = new Color(Color.DEEPSKYBLUE.getRed(),Color.DEEPSKYBLUE.getGreen(),Color.DEEPSKYBLUE.getBlue(),0.9);
    private Color domeBowlFillBlue = new Color(Color.DEEPSKYBLUE.getRed(),Color.DEEPSKYBLUE.getGreen(),Color.DEEPSKYBLUE.getBlue(),pieceFill3Transparency);
    private Color lensFillBrown = new Color(Color.PERU.getRed(),Color.PERU.getGreen(),Color.PERU.getBlue(),0.9);
    private Color domeBowlFillBrown = new Color(Color.PERU.getRed(),Color.PERU.getGreen(),Color.PERU.getBlue(),pieceFill3Transparency);
    /**
     * Entering letter mode restores both lineColor1 and lineColor2 to this colour.
     */
    private Color lineColor1Original = Color.DARKSLATEGREY;
    private Color lineColor1 = lineColor1Original;
    private Color lineColor2 = Color.DARKSLATEGREY;
    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundBottomSideA;
    private Polygon chamber2BackgroundBottomSideB;
    private Polygon chamber2BackgroundBottomSideC;
    private Polygon chamber2BackgroundLeftSide;
    private Polygon chamber2BackgroundBackSide;
    private Ellipse body;
    private Ellipse back;
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;
    private Polyline mouth;
    private Polyline leftArm;
    private Polyline rightArm;
    private Polyline leftLeg;
    private Polyline rightLeg;    
    private Text letter; // used to hold a character to indicate the piece type
    private Text otherText; // can be used for a second character if needed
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
    
    /**
     * This only stores the value. Nothing is redrawn here.
     */
    public void setLocationPerspective(int value){
        this.locationPerspective = value; 
        if (debug)
            System.out.println("setLocationPerspective: Piece "+this.ID+"(a "+this.type+") locationPerspective set to "+this.locationPerspective);
    }
    public int getLocationPerspective(){return this.locationPerspective;}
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
    
    /**
     * Switching mode runs setLetter again on the current text. That way the new mode's letter
     * case, placement and colours take effect straight away.
     */
    public void setLetterMode(boolean value){
        this.letterMode = value; // letterMode changes how the letter is used
        if (debug)
            System.out.println("setLetterMode: Piece "+this.ID+"(a "+this.type+") letterMode set to "+this.letterMode);
        // eyeFill and activatedOutlineColor are not reset here. They keep whatever the last
        // non-letter-mode colour set them to.
        if (letterMode) { // entering letterMode resets the colours to the originals
            this.pieceFill1 = pieceFill1Original;
            this.pieceFill2 = pieceFill2Original;
            this.lineColor1 = lineColor1Original;
            this.lineColor2 = lineColor1Original;
        }
        // setLetter draws the piece itself. The draw() below still matters when letter is null and
        // setLetter is skipped.
        if (letter != null)
            setLetter (letter.getText());
        // The second text is always passed on in lower case, whichever mode is being entered.
        if (otherText != null)
            setOtherText(otherText.getText().toLowerCase());
        draw();
    }
    public boolean getLetterMode(){return letterMode;}
   
    /**
     * Shows the first character of the trimmed input and, outside letter mode, recolours the piece
     * from it. character must not be null, and letter must already exist, because it is used after
     * the switch for every type. An empty or all-space input leaves the text and colours
     * unchanged, but the activated colours are still rebuilt and the piece is still redrawn.
     */
    public void setLetter(String character) { 
        character = character.trim();
        // Types other than 1, 5, 6, 7, 8 and 9 fall straight through to the activated-colour step
        // below.
        switch (type) {           
            case 1:
                // The break inside this branch leaves the outer switch. The activated-colour step
                // below still runs.
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    // The font scales with the piece. For example, pieceWidth 40 gives a size of
                    // about 32.5.
                    letter.setFont(new Font ("Times New Roman", pieceWidth/1.23));    
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    // These letters sit a little further right. With pieceWidth 40 the offset from
                    // pieceX is 10 instead of about 11.4.
                    if (character.equals("B") || character.equals("E") || character.equals("F")) // certain letters need special placement
                        letter.setX(pieceX - (pieceWidth/4));
                    else    
                        letter.setX(pieceX - (pieceWidth/3.5));
                    letter.setY(pieceY + (pieceWidth/3.5));
                    break;                  
                } else if (!letterMode && !character.isEmpty()) { // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            // For type 1, blue uses the opaque DEEPSKYBLUE constant rather than a
                            // translucent variant.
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
                // Here the font is set in both modes. For example, pieceWidth 40 gives a size of
                // 8.
                letter.setFont(new Font ("Times New Roman", pieceWidth/5));           
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    character = Character.toString(character.charAt(0));
                    character = character.toLowerCase();
                    letter.setText(character);
                    // These offsets are fixed at 2 pixels and do not scale with pieceWidth.
                    letter.setX(getPieceX()+2);
                    letter.setY(getPieceY()-2);
                    break;                 
                } else if (!letterMode && !character.isEmpty()) { // not letterMode, showing non-editing mode using letter, i.e. color
                    character = Character.toString(character.charAt(0));
                    character = character.toUpperCase();
                    letter.setText(character);
                    switch (character) {
                        case "B":
                            // Types 5 and 6 use the dome-bowl fills and set both line colours.
                            // lineColor2 feeds lineColor4 at the end of this method.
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
                    // Placement depends on getChamber1Top(), so the chamber geometry must be set
                    // before the letter.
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
                // Type 7 sets no font or position here. The letter keeps whatever font and place
                // it already had.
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
                // Placement is relative to body, so body must be built before setLetter is called
                // for type 8.
                letter.setFont(new Font ("Times New Roman", pieceWidth*1.2));
                if (!character.equals("") && letterMode) { // letterMode, changing letter
                    character = Character.toString(character.charAt(0));
                    character = character.toLowerCase();
                    letter.setText(character);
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
                            // Only type 8 changes activatedOutlineColor. For other types the
                            // letter's activated colour is whatever was last stored.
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
                    // For example, pieceWidth 40 puts the letter 14 pixels left of centre, with
                    // its baseline 2 pixels above the bottom of chamber 1.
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
        // Each channel is clamped because the Color constructor throws for values above 1. For
        // example, DEEPSKYBLUE (0, 0.749, 1.0) becomes (0.1, 0.849, 1.0).
        if (newRed > 1) { newRed = 1; }
        double newGreen = pieceFill1.getGreen() + .1;
        if (newGreen > 1) { newGreen = 1; }
        double newBlue = pieceFill1.getBlue() + .1;
        if (newBlue > 1) { newBlue = 1; }
        // The activated fill is mostly opaque, except for yellow, which gets 0.5.
        double transparency = .9;
        // Only a one-character "y" or "Y" matches. For types without a case above, character is
        // the whole trimmed input, so longer text never matches.
        if (character.equalsIgnoreCase("y")) { transparency = .5; }
        // This is rebuilt on every call from the current pieceFill1, so it follows any recolouring
        // done above.
        activatedFillColor = new Color(newRed,newGreen,newBlue,transparency);
               
        // The letter colour depends on activated at the moment this runs. Changing activated alone
        // does not recolour the letter here.
        if (activated) {
            letter.setStroke(activatedOutlineColor);
            letter.setFill(activatedOutlineColor);
        } else {
            letter.setStroke(Color.DARKSLATEGREY);
            letter.setFill(Color.DARKSLATEGREY);
        }
        // lineColor4 is lineColor2 with full opacity. For example, a lineColor2 with alpha 0.4
        // gives the same RGB with alpha 1.
        lineColor4 = new Color(lineColor2.getRed(),lineColor2.getGreen(),lineColor2.getBlue(),1);
        // This draw runs even when a colour case above already drew, so a recolour draws the piece
        // twice.
        draw();
        if (debug)
            System.out.println("setLetter: Piece "+this.ID+"(a "+this.type+") letter set to "+letter.getText());
    }    
}
