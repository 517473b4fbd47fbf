package galmetro;

import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Text;

public class Piece {
    private int ID;
    private int type;               
    private boolean debug = false;  
    private double pieceX, pieceY;  
    private double pieceAreaWidth; 
    private double pieceWidth, pieceHeight;  
    private double pieceCenterX, pieceCenterY;
    private double standardStrokeWidth = 2.0d; 
    private double characterStrokeWidth = 2.0d; 
    private double depth = 9d;   
    private double widthByDepth;   
    private double widthByDepth1_5;
    private double widthByDepth1_3; 
    private double widthByDepth0_8; 
                                
    /**
     * About 0.5, used to scale the width-by-depth helpers.
     */
    private double cos60 = Math.cos(Math.PI / 3); 
    private double cos60xWidthByDepth;      
                                            //some helper values
    private double cos60xWidthByDepth1_5;
    private double cos60xWidthByDepth1_3;
    private double cos60xWidthByDepth0_8;
    private double cos60xWidthByDepth0_9;
    private double chamber1CenterX, chamber1CenterY;
    private double chamber1Left, chamber1Right;
    private double chamber1Top, chamber1Bottom;
    private double chamber2CenterX, chamber2CenterY;
    private double chamber2Left, chamber2Right;
    private double chamber2Top, chamber2Bottom;
    private Ellipse leftEye;
    private Polyline leftEyebrow, rightEyebrow;
    private Text letter;
    private double pieceAreaTopLeftY;
    private double pieceAreaBottomLeftY;
    private final Text club0, club1;
    public Text getLetter(){ return letter; }
    public Text getClub0(){ return club0; }
    public Text getClub1(){ return club1; }
    /*
    Set/get pieceX
    */
    public void setPieceX(double newPieceX) {
        pieceX = newPieceX;
        // Tracing only; the debug flag never changes state.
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
        // Only the eyebrow stroke is updated here, and it is taken from the left eye's current
        // radius, not from the new width, so the eye must already be sized. Type 1 uses the full
        // radius; the other listed types use radius / 1.35, e.g. radius 2.7 gives stroke 2.0.
        // Unlisted types leave the eyebrows as they were.
        switch (type) {
        
            case 1: {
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
        // Recomputed from the bottom corners on each call, and the field is overwritten with the
        // result.
        pieceAreaWidth = getPieceAreaBottomRightX() - 
                         getPieceAreaBottomLeftX();
        return pieceAreaWidth;
    }     
    public double getBasicStrokeWidth() {
        // Only type 1 scales with width, e.g. width 50 gives 4.0. All other types use the fixed
        // 2.0.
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
    
    /**
     * Recomputed on every read, so the result follows the current chamber and area bounds rather
     * than a stored height.
     */
    public double getPieceHeight() {
        setPieceHeight();
        return pieceHeight;
    }
    public void setPieceHeight() {
        // Types missing from this switch keep the previous pieceHeight, which is 0.0 if it was
        // never set.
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
            // Type 23 spans both chambers, from the top of chamber 1 to the bottom of chamber 2.
            case 23: {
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
        // For types 1 and 8, pieceX is already the centre. For other types it is the left edge,
        // e.g. x 100 and width 40 give centre 120.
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
    /**
     * Every centre and height getter calls its setter first, so a value is never older than the
     * fields it is derived from.
     */
    public double getPieceCenterX() {
        setPieceCenterX();
        
        return pieceCenterX;
    }        
    public void setPieceCenterY() {
        // For types 1 and 9, pieceY is already the centre. For other types the centre is the
        // midpoint of pieceY and chamber 2's bottom.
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
        // Midpoint of the chamber's edges, e.g. left 10 and right 30 give 20.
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
        // Types 7 and 8 treat pieceX as the centre, so the left edge is half a width back. Type 4
        // is inset by a quarter width, and type 1 follows the piece area's bottom-left corner.
        // Unlisted types keep the old value.
        switch (type) {
            case 4: {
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
                chamber1Left = getPieceAreaBottomLeftX();
                break;            
            }            
           case 9: {
                chamber1Left = pieceX;
                break;
            }  
            case 8: {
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
        // Not called by setPieceWidth, so call it again after every width change. Example with
        // width 90 and depth 9: widthByDepth 10, widthByDepth0_8 12.5, widthByDepth1_3 about 7.69,
        // widthByDepth1_5 about 6.67, cos60xWidthByDepth 5, cos60xWidthByDepth0_9 about 5.56.
        widthByDepth = pieceWidth / depth;
        widthByDepth0_8 = pieceWidth / (depth * 0.8);
        widthByDepth1_3 = pieceWidth / (depth * 1.3);
        widthByDepth1_5 = pieceWidth / (depth * 1.5);
        cos60xWidthByDepth = cos60 * (widthByDepth);
        cos60xWidthByDepth0_9 = cos60 * (pieceWidth / (depth * 0.9));
        cos60xWidthByDepth1_5 = cos60 * widthByDepth1_5;
        cos60xWidthByDepth1_3 = cos60 * widthByDepth1_3;
        cos60xWidthByDepth0_8 = cos60 * widthByDepth0_8;
    }
}
