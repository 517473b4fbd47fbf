package galmetro;
import javafx.scene.shape.Ellipse;

/**
 * A piece keeps its position, width, type and club count, and works out its chamber edges and its
 * padded area corners from them. Each getter calls its setter first, so values follow the current
 * fields. A type that no switch lists leaves the stored value unchanged, and that value starts at
 * 0.0.
 */
public class Piece {

    private int ID;                    //the identifying number of the piece
    private int type;                  //current piece type
    private boolean tall;              //whether the piece uses its tall variant
    private int numClubs;              //number of clubs this piece is carrying
    private boolean debug = false;     //whether to print debug output from the setters

    private double pieceX;             //x position of the piece
    private double pieceY;             //y position of the piece
    private double pieceWidth;         //width of the piece
    /**
     * This is about 0.866, computed once for each piece.
     */
    private double sin60 = Math.sin(Math.PI / 3); //sin(60)

    private double chamber1CenterX;        
    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;

    private double chamber2Left;
    private double chamber2Right;
    private double chamber2Top;
    private double chamber2Bottom;

    private Ellipse body;

    private double padding1; //padding around the piece area
    private double padding2; //extra vertical padding
    
    private double pieceAreaCenterX;       //the center of the piece (average of the left-most point and the right-most point)!
    private double pieceAreaCenterY;       //the center of the piece (average of the top-most point and the bottom-most point)!
    private double pieceAreaTopLeftX;      //top-left piece area bounding point, generalized for each type of shape
    private double pieceAreaTopLeftY;      //top-left piece area bounding point, generalized for each type of shape
    private double pieceAreaTopRightX;     //top-right piece area bounding point, generalized for each type of shape
    private double pieceAreaTopRightY;     //top-right piece area bounding point, generalized for each type of shape
    private double pieceAreaBottomRightX;  //bottom-right piece area bounding point, generalized for each type of shape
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
            // Chamber 1 for types 5 and 6 rises above pieceY and ends at pieceY. With width 40,
            // tall gives a top of pieceY - 30 and short gives pieceY - 22.8.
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
            // sin60 * w is the height of an equilateral triangle of side w, so this reaches half
            // of that height below pieceY.
            case 3: chamber1Bottom = pieceY + (sin60 * pieceWidth/2); break;
            case 4: chamber1Bottom = pieceY + (sin60 * pieceWidth/2); break;
            case 5: case 6: chamber1Bottom = pieceY; break;
            case 7: chamber1Bottom = pieceY + pieceWidth/2; break;
            case 8: chamber1Bottom = pieceY + pieceWidth/2; break;
            case 9: case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber1Bottom = pieceY + pieceWidth; break;
            // Type 23 reads the stored chamber2Bottom, so getChamber2Bottom() must run first; with
            // pieceY 100 and width 60, chamber2Bottom is 100 + 5*(0.866*60)/3.75 = 169.28 and this
            // gives 134.64.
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
            // Types 5, 6, 8 and 9 copy the stored chamber1Left instead of recomputing it, so the
            // result is only current if getChamber1Left() ran after the last change to pieceX,
            // pieceWidth or type.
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
            // For type 7, chamber 2 runs from pieceX + w/2 to pieceX + 1.5w, so it reaches w/2
            // past pieceX + w.
            case 7: chamber2Right = pieceX + pieceWidth*1.5; break;
            // For types 10-14 and 20-26, chamber 2 shrinks to the single point (pieceX, pieceY),
            // because the left and top setters give the same corner.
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
            // Type 4 stacks chamber 2 under chamber 1 using the stored chamber1Bottom; with width
            // 40 chamber 1 ends 17.32 below pieceY and chamber 2 ends 34.64 below it.
            case 4: chamber2Top = chamber1Bottom; break;
            case 5: chamber2Top = chamber1Top; break;
            case 6: chamber2Top = chamber1Top; break;
            case 7: chamber2Top = pieceY - pieceWidth/2; break;
            case 8: case 9: chamber2Top = chamber1Top; break;
            case 10: case 11: case 12: case 13: case 14: case 20: case 21: case 22: case 24: case 25: case 26: chamber2Top = pieceY; break;
            // Type 23 starts chamber 2 at the same midpoint that ends chamber 1, and it also reads
            // the stored chamber2Bottom, so the order rule above applies here too.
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
            // For type 4 the X center changes which corners it averages once the piece carries any
            // clubs.
            case 4: if (numClubs==0) pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; else pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaTopLeftX())/2; break;
            case 5: if (numClubs<2) pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; else pieceAreaCenterX = getPieceCenterX(); break;
            case 6: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaBottomLeftX())/2; break;
            case 7: pieceAreaCenterX = (getPieceAreaBottomRightX()+getPieceAreaTopLeftX())/2; break;
            // Types 8 and 9 read the stored chamber1CenterX field as it is, without recomputing
            // it.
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
        // Only the top-left and bottom-right corners are averaged; the top-right corner plays no
        // part, even for types where its Y is different.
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
            // With width 30 and padding1 4, no clubs gives pieceX - 14 and any clubs gives pieceX
            // - 23.08 - 8.5 = pieceX - 31.58. Negative counts leave the field as it was.
            case 1: if (numClubs==0) pieceAreaTopLeftX = pieceX-(pieceWidth/3)-padding1; else if (numClubs>0) pieceAreaTopLeftX = pieceX-(pieceWidth/1.3)-(.15*pieceWidth + padding1); break;
            case 2: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
            case 3: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
            // For type 4 with no clubs, the left edge is the piece center with no padding added.
            case 4: if (numClubs==0) pieceAreaTopLeftX =  getPieceCenterX(); else if (numClubs>0) pieceAreaTopLeftX = getChamber2Left()-(.15*pieceWidth + padding1); break;
            // The trailing else belongs to "if (tall)". A negative club count matches neither
            // branch and keeps the previous value.
            case 5: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) if (tall) pieceAreaTopLeftX = getChamber1Left()-(.2*pieceWidth + padding1); else pieceAreaTopLeftX = getChamber1Left()-(.125*pieceWidth + padding1); break;
            case 6: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) if (tall) pieceAreaTopLeftX = getChamber1Left()-(.2*pieceWidth + padding1); else pieceAreaTopLeftX = getChamber1Left()-(.125*pieceWidth + padding1); break;
            case 7: if (numClubs==0) pieceAreaTopLeftX = getChamber1Left()-padding1; else if (numClubs>0) pieceAreaTopLeftX = getChamber1Left()-(.15*pieceWidth + padding1); break;
            // Types 8 and 9 use the raw chamber edges with no padding, so their area matches
            // chamber 1 exactly.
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
            // Type 1 measures from the ellipse, so body must be set before this runs for a type 1
            // piece.
            case 1: pieceAreaTopLeftY = pieceY - body.getRadiusY() - padding1; break;
            case 2: case 3: pieceAreaTopLeftY = getChamber1Top()-padding1; break;
            // Type 4 uses padding2 rather than padding1 for both top edges.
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
            // The right side widens only at exactly two clubs; a count above 2 matches no branch
            // and keeps the old value.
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
            // With width 40 and padding1 5, this is pieceY - 27.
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
}
