package galmetro;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.text.Text;

/**
 * A board piece: its type code, lock and activation flags, card number, text nodes and an Ellipse
 * whose fill and stroke depend on type 7 text. The pieceArea* fields hold corners of the area the
 * piece covers. They are recomputed from type, numClubs, tall, the chamber bounds and padding1 on
 * each call to a setter or getter.
 */
public class Piece {
    private int ID;
    private int type;
    private boolean tall;
    private int numClubs;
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
    private boolean letterMode = false;
    private boolean debug = false;
    private int row;
    private double pieceX;
    private double pieceY;
    private double pieceWidth;

    private Color pieceFill2 = pieceFill2Original;
    /**
     * Each component must stay within 0 to 1, or the JavaFX Color constructor throws when a Piece
     * is built. The offsets here keep them in range; for example GREEN (0, 0.5, 0) plus 0.2 gives
     * (0.2, 0.7, 0.2). Alpha 0.9 keeps every lens slightly see-through.
     */
    private Color lensFillRed = new Color(1,Color.PINK.getGreen()-0.5, Color.PINK.getBlue()-0.5, 0.9);
    private Color lensFillOrange = new Color(Color.ORANGE.getRed(), Color.ORANGE.getGreen(), Color.ORANGE.getBlue(), 0.9);
    private Color lensFillYellow = new Color(Color.YELLOW.getRed(), Color.YELLOW.getGreen(), Color.YELLOW.getBlue(), 0.9);
    private Color lensFillGreen = new Color(Color.GREEN.getRed()+0.2, Color.GREEN.getGreen() + 0.2, Color.GREEN.getBlue()+0.2, 0.9);
    private Color lensFillBlue = new Color(Color.DEEPSKYBLUE.getRed(), Color.DEEPSKYBLUE.getGreen(), Color.DEEPSKYBLUE.getBlue(), 0.9);
    private Color lensFillBrown = new Color(Color.PERU.getRed(), Color.PERU.getGreen(), Color.PERU.getBlue(), 0.9);
    private Color lensFillPurple = new Color(Color.DARKVIOLET.getRed()+0.2, Color.DARKVIOLET.getGreen() + 0.2, 1, 0.9);
    private Color lensFillPink= new Color(Color.PINK.getRed(), Color.PINK.getGreen(), Color.PINK.getBlue(), 0.9);

    private Color lineColor2 =  Color.DARKSLATEGREY;
    /**
     * Line colours are the matching lens hue with each component lowered, so the outline reads
     * darker than the fill. The same 0 to 1 limit applies.
     */
    private Color lineColorRed = new Color(Color.PINK.getRed()-0.5, Color.PINK.getGreen()-0.5, Color.PINK.getBlue()-0.5, 0.9);
    private Color lineColorOrange = new Color(Color.ORANGE.getRed()-0.3, Color.ORANGE.getGreen()-0.3, 0, 0.9);
    private Color lineColorYellow = new Color(Color.YELLOW.getRed()-0.3, Color.YELLOW.getGreen()-0.3, 0, 0.9);
    private Color lineColorGreen = new Color(0, Color.GREEN.getGreen()-0.3, 0, 0.9);
    private Color lineColorBlue = new Color(0,Color.DEEPSKYBLUE.getGreen()-0.3, Color.DEEPSKYBLUE.getBlue()-0.3, 0.9);
    private Color lineColorBrown = new Color(Color.PERU.getRed()-0.3, Color.PERU.getGreen()-0.3, 0, 0.9);
    private Color lineColorPurple = new Color(Color.DARKVIOLET.getRed()-0.3, 0, Color.DARKVIOLET.getBlue()-0.3, 0.9);
    private Color lineColorPink = new Color(Color.PINK.getRed()-0.3, Color.PINK.getGreen()-0.3, Color.PINK.getBlue()-0.3, 0.9);

    /**
     * Proportional coordinates (0,0)-(1,0) run the gradient left to right across whatever shape it
     * fills, so it scales with the ellipse.
     */
    private LinearGradient gradient = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, normalStops);
    private LinearGradient gradientLine = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsLines);

    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Bottom;
    private Ellipse back;
    private Text otherText, thirdText, fourthText, fifthText, sixthText;
    private TextField code;
    private TextField rule;
    private TextField lines;
    private int punkt0w = 0;
    private double padding1;
    private double pieceAreaBottomRightX, pieceAreaBottomRightY, pieceAreaBottomLeftX, pieceAreaBottomLeftY;

    /**
     * Right edge of the piece area. Extra room for clubs is added only from two clubs up, while
     * the left edge widens from one club. An unlisted type, such as 15 to 19 or above 26, leaves
     * the previous value in place.
     */
    public void setPieceAreaBottomRightX(){
        switch(type){
            case 0:
                pieceAreaBottomRightX = getChamber2Right() + padding1;
                break;
            case 1:
                // Type 1 is measured from pieceX, not from chamber bounds. With pieceX 100,
                // pieceWidth 130 and padding1 10: fewer than two clubs gives 100 + 100 + 10 = 210,
                // and two or more gives 229.5.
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
            // Types 8 and 9 take the raw chamber1 field with no padding, on both axes and both
            // sides.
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
            // Only zero, one or two clubs assign a value here. With more than two, the field keeps
            // whatever it held before.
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
    /**
     * Recomputes before returning, so a change to type, clubs or position shows up without a
     * separate setter call.
     */
    public double getPieceAreaBottomRightY(){
        setPieceAreaBottomRightY();
        return pieceAreaBottomRightY;
    }
    /**
     * This switch has no default. An unlisted type leaves the field at its earlier value, which
     * starts at 0.0.
     */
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
                // Vertical reach for type 1 uses pieceWidth/1.4. With pieceY 50, pieceWidth 140
                // and padding1 10 it gives 50 + 100 + 10 = 160.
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
    /**
     * Only zero or a positive club count assigns a value. A negative numClubs leaves the field
     * unchanged, as does an unlisted type.
     */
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
    /**
     * Types 4 and 23 take their left corner height from chamber 2, whereas most other types use
     * chamber 1. There is no default branch, so unlisted types keep the earlier value.
     */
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

    /**
     * Changes the existing Text node in place, so cardNumberText must already exist. Any scene
     * holding that node sees the change.
     */
    public void setCardNumberText(String newCardNumber) {
        this.cardNumberText.setText(newCardNumber);
        if (debug)
            System.out.println("setCardNumberText: Piece " + this.ID + "(a " + this.type + ") cardNumberText set to " + this.cardNumberText.getText());
    }

    /**
     * The null check only guards the debug print. The returned node can still be null.
     */
    public Text getCardNumberText() {
        if (debug) {
            System.out.println("getCardNumberText: Piece " + this.ID + "(a " + this.type + ")");
            if (this.cardNumberText != null)
                System.out.println("getCardNumberText: cardNumberText currently set to " + this.cardNumberText.getText());
        }
        return this.cardNumberText;
    }

    /**
     * The full string is written first. For type 7 outside letter mode, it is then cut to its
     * first letter.
     */
    public void setOtherText(String newOtherText) {
        this.otherText.setText(newOtherText);
        if (debug)
            System.out.println("setOtherText: Piece " + this.ID + "(a " + this.type + ") otherText set to " + this.otherText.getText());
        // An empty or null text resets a type 7 lens to the shared gradients. In letter mode the
        // fill is left as it is.
        if(!letterMode) {
            if (this.type == 7 && (newOtherText == null || newOtherText.isEmpty())) {
                back.setFill(gradient);
                back.setStroke(gradientLine);
            }
        }
        if(this.type == 7 && !letterMode) {
            // Only the first character counts, so "blue" and "B" give the same lens. The shown
            // text is replaced by that single capital letter.
            if(newOtherText != null && !newOtherText.isEmpty()){
                // the first letter, upper-cased, picks the lens colours
                newOtherText = Character.toString(newOtherText.charAt(0));
                newOtherText = newOtherText.toUpperCase();
                otherText.setText(newOtherText);
                // A letter not listed here changes neither colour and does not call draw(). The
                // piece keeps its previous lens colours, though the text still shows the new
                // letter.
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

    /**
     * Each call makes a new Text node rather than updating the old one. A node already fetched
     * with getThirdText and placed in a scene keeps its old text, so callers must fetch and place
     * it again. The same applies to the fourth, fifth and sixth texts.
     */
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

    /**
     * Returns the shared line gradient used when a type 7 lens has no letter, not the current
     * lineColor2.
     */
    public LinearGradient getGradientLineColor(){
        return gradientLine;
    }

    /**
     * Replaces punkt0w with no range check, so negative and zero values are kept as given. The
     * debug line runs before the assignment.
     */
    public void ust4w1cPunkt0w(int punkte){
        if(debug)
            System.out.println("ust4w1cPunkt0w: Piece " + this.ID + "(a " + this.type + ") points set to " + this.punkt0w);
        this.punkt0w = punkte;
    }
    public int uz7sk4cPunkt0w(){
        return punkt0w;
    }

}
