package galmetro;

public class Piece {
    /**
     * Chooses the shape case in setChamber1Background. Only 2, 3, 4 and 23 produce any bounds.
     */
    private int type;
    private double widthByDepth;
    private double widthByDepth1_5;
    private double widthByDepth1_3;
    private double widthByDepth0_8;
    /**
     * 1.0471975511965976 is pi/3 radians, so sin60 is about 0.8660254. It is set once at
     * construction and scales the 60-degree offsets in the type 4 cases.
     */
    private double sin60 = Math.sin(1.0471975511965976);
    private double cos60xWidthByDepth;
    private double cos60xWidthByDepth1_3;
    private double cos60xWidthByDepth0_8;
    private double cos60xWidthByDepth0_9;

    /**
     * The side orientation used to pick the chamber 1 background bounds
     */
    private int locationPerspective = 0;
    
    /**
     * setChamber1Background only reads these chamber 1 bounds, so they must be set before it is
     * called.
     */
    private double chamber1CenterX, chamber1Left, chamber1Right;
    private double chamber1Top, chamber1Bottom;
    
    private double point0_5x = pieceX + pieceWidth / 5.75;
    private double point1_0y;
    private double point1_5x;
    private double point2_5x;
    private double point3_5x;
    
    /**
     * These are the outputs of setChamber1Background. A call overwrites only the subset its case
     * assigns.
     */
    private double chamber1BackgroundLeft, chamber1BackgroundRight, chamber1BackgroundMiddleLeft,
            chamber1BackgroundMiddleRight;
    private double chamber1BackgroundBottom, chamber1BackgroundBottomLeft, chamber1BackgroundBottomRight;
    private double chamber1BackgroundMidpoint, chamber1BackgroundTopLeft, chamber1BackgroundTopRight;
    private double chamber1BackgroundTop;
    private double chamber1BackgroundMiddleY;

    /**
     * Chamber 2's bounds are read only by the type 4 cases of perspectives 1 and 2.
     */
    private double chamber2Left, chamber2Right;
    private double chamber2Top, chamber2Bottom;

    /**
     * Set the background bounds for chamber 1
     */
    public void setChamber1Background(){
        // Only perspectives 0 to 8 and types 2, 3, 4 and 23 match a case. Neither switch has a
        // default, so any other pair leaves every background field as it was. Each case writes
        // only the fields its shape uses, and fields it skips keep whatever an earlier call with
        // another type or perspective stored.
        switch (locationPerspective){
            case 0:{
                // Type decides which fields are written. Type 2 sets only left, right, top and
                // bottom. Type 3 adds the midpoint, and type 4 also sets the top-left and
                // top-right points. Type 23 sets left, right, top, bottom, midpoint, both bottom
                // corners and the three middle values, but never the top-left or top-right points.
                switch (type) {
                	case 2:{
                        // Insets are added to the top and left and subtracted from the bottom and
                        // right. They move inward only while chamber1Top is below chamber1Bottom
                        // and chamber1Left is below chamber1Right numerically.
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        chamber1BackgroundRight = chamber1Right;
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
                    case 23:{
                        // Type 23 reads point0_5x, point1_0y, point1_5x, point2_5x and point3_5x,
                        // so those must hold this piece's values before the call.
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
            case 1:{
                switch (type) {
                	case 2:{
                        chamber1BackgroundLeft = chamber1Left + widthByDepth;
                        // For this type 2 case the right edge is widthByDepth past chamber1Right,
                        // not inset from it.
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
                    case 4:{
                        // Unlike the other perspectives, this left edge is placed from chamber 2's
                        // bounds, so chamber2Left, chamber2Top and chamber2Bottom must be current
                        // before the call. With sin60 about 0.866 and chamber 2 being 100 units
                        // tall, the last term adds 0.866 * 100 / 2, about 43.3.
                        chamber1BackgroundLeft = chamber2Left + cos60xWidthByDepth + widthByDepth + sin60*(chamber2Bottom-chamber2Top)/2;
                        chamber1BackgroundRight = chamber1Right;
                        chamber1BackgroundTop = chamber1Top + widthByDepth*.8;
                        chamber1BackgroundBottom = chamber1Bottom;
                        // This reads chamber1BackgroundLeft and chamber1BackgroundTop from the
                        // lines above, so those two assignments must stay before it. For example,
                        // if chamber1Bottom minus the background top is 90, the midpoint lands
                        // 0.866 * 90 / 1.5, about 51.96, right of the background left edge.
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
                        // In perspective 2, the widthByDepth1_3 inset moves from the left edge to
                        // the right, and the midpoint shifts left of center instead of right.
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
                        // This mirrors perspective 1's type 4 case. It uses the same terms, but
                        // measures inward from chamber2Right instead of outward from chamber2Left.
                        chamber1BackgroundRight = chamber2Right - cos60xWidthByDepth - widthByDepth - sin60*(chamber2Bottom - chamber2Top)/2;
                        // This depends on chamber1BackgroundTop and chamber1BackgroundRight from
                        // the two lines above. Moved earlier, it would use values left over from a
                        // previous call.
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
                        // In perspectives 3, 5 and 6, type 4 places the bottom widthByDepth beyond
                        // chamber1Bottom rather than inside it.
                        chamber1BackgroundBottom = chamber1Bottom + widthByDepth;
                        break;
                    }
                    // This case is the same, line for line, as perspective 0's type 23 case. The
                    // two are separate copies.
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
                        // Perspectives 4, 7 and 8 keep the top at chamber1Top for type 2 and inset
                        // only the bottom, which is the reverse of perspectives 3, 5 and 6.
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
                        // Perspectives 4, 7 and 8 hold identical, separate copies of this type 4
                        // case, so an edit to one does not reach the other two.
                        chamber1BackgroundLeft = chamber1Left + cos60xWidthByDepth0_9;
                        chamber1BackgroundRight = chamber1Right - cos60xWidthByDepth0_9;
                        chamber1BackgroundMidpoint = chamber1CenterX;
                        // Perspectives 4, 7 and 8 split the top into two points, each
                        // cos60xWidthByDepth from the center, which gives a flat top edge. With
                        // cos60xWidthByDepth of 5 that edge is 10 wide. The other type 4 cases put
                        // both points on the midpoint, giving a single apex.
                        chamber1BackgroundTopLeft = chamber1BackgroundMidpoint - cos60xWidthByDepth;
                        chamber1BackgroundTopRight = chamber1BackgroundMidpoint + cos60xWidthByDepth;
                        // The top inset here is sin60 times widthByDepth, about 0.866 *
                        // widthByDepth. The other type 4 cases use the full widthByDepth or
                        // widthByDepth times 0.8.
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
                        // Perspective 7 mirrors perspective 8's type 3 case. Here the inset sits
                        // on the right edge and the midpoint shifts left, and the top keeps
                        // chamber1Top with no inset.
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
}
