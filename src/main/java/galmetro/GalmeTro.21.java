package galmetro;

import javafx.application.Application;

public class GalmeTro extends Application {

    /**
     * When true, contains, containsCore and align print a trace on entry and exit.
     */
    private boolean debug = false;
    /**
     * Margin added around an inner piece's area when testing whether it fits in a chamber.
     */
    private double padding1;
    private double xDiff;
    private double yDiff;
    /**
     * Pieces are referred to by index into this array, and -1 stands for "no piece".
     */
    private Piece[] pieces;

    /**
     * Shrinks piece to half-width
     *
     * @param index index of piece to shrink
     *
     */
    private void shrinkHalf(int index) {
        // -1 means no piece, and it is ignored. Otherwise the width becomes half of what it was.
        if (index != -1) {
        pieces[index].setPieceWidth(pieces[index].getPieceWidth()/2);
        }
    }

        /**
     * Shrinks piece to small width
     *
     * @param index index of piece to shrink
     *
     */
    private void shrink(int index) {
        // -1 is ignored. Otherwise the width is set to 1, whatever it was before.
        if (index != -1) {
         pieces[index].setPieceWidth(1);
        }
    }

    
    /**
     * Tests whether piece A's chamber area contains piece B
     *
     * @param outerPiece index of piece A
     * 
     * @param chamber integer 1 or 2. whether to test against Chamber1 or Chamber2
     * 
     * @param innerPiece index of piece B
     *
     */
    private boolean contains (int outerPiece, int chamber, int innerPiece) {
        
       // Debug
       if (debug)
       {
           System.out.println("contains: Begin. outerPiece =  " + outerPiece + "; chamber = " + chamber + "; innerPiece = " + innerPiece);
           if(outerPiece != -1) System.out.println("contains: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
           if(innerPiece != -1) System.out.println("contains: innerPiece is a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
       }
        
           
       // No Containment Check if an outerPiece is one of the piercing pieces OR if it is -1
       if ( ((outerPiece != -1) && (pieces[outerPiece].getType() != 1) 
                && (pieces[outerPiece].getType() != 8) && (pieces[outerPiece].getType() != 8)))
       {
            boolean contains = true;
            
            // Arrays to hold points of outer chamber
            Object[] pointsListStrings;
            double[] pointsList; 
            double[][] points;    
          
            // Write points of chamber from piece into arrays
             if (chamber == 1)
                pointsListStrings = pieces[outerPiece].getChamber1Outline().getPoints().toArray();
             else
                pointsListStrings = pieces[outerPiece].getChamber2Outline().getPoints().toArray();
            
            // The outline points come as one flat list x0, y0, x1, y1, ..., read through
            // toString(). Example: [10, 20, 30, 20] becomes {{10, 20}, {30, 20}}. The list must
            // have an even count.
            pointsList = new double[pointsListStrings.length];   
            for (int i=0; i<pointsListStrings.length; i++)
                pointsList[i] = Double.parseDouble(pointsListStrings[i].toString());
            
            points = new double[pointsList.length/2][2];
            
            int pointsCounter  = 0;
            boolean left = true;
            for (int i=0; i<pointsList.length; i++)
            {
               if(left){
                  points[pointsCounter][0] = pointsList[i];
                  left = false; 
               }
               else{
                  points[pointsCounter][1] = pointsList[i];
                  pointsCounter++;
                  left = true;
               }
            }
           
            // All testing goes around the inner square, offset by padding and beyond.
            int containerType = pieces[outerPiece].getType();
            
            //    Check upper-left corner
            contains = containsCore(containerType, chamber, points, pieces[innerPiece].getPieceAreaTopLeftX() - padding1, pieces[innerPiece].getPieceAreaTopLeftY()  - padding1);
            
            if (contains)
            {
                //    Check upper-right corner
                contains = containsCore(containerType, chamber, points, pieces[innerPiece].getPieceAreaTopRightX() + padding1, pieces[innerPiece].getPieceAreaTopRightY()  - padding1);
            
                if (contains)
                {
                   //    Check lower-right corner
                    contains = containsCore(containerType, chamber, points, pieces[innerPiece].getPieceAreaBottomRightX() + padding1, pieces[innerPiece].getPieceAreaBottomRightY() + padding1);
                
                    if (contains)
                    {
                        //    Check lower-left corner
                        contains = containsCore(containerType, chamber, points, pieces[innerPiece].getPieceAreaBottomLeftX() - padding1, pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                }
            }
            
            if (debug)
            {
                System.out.println("contains: End. outerPiece =  " + outerPiece + "; chamber = " + chamber + "; innerPiece = " + innerPiece);

                if(outerPiece != -1) System.out.println("contains: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
                if(innerPiece != -1) System.out.println("contains: innerPiece is a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
            }
      
          return contains;
       }
       else // outer piece is either a piercing piece or the null piece
       {
            if (debug)
            {
                System.out.println("contains: End. returning 'false'. outerPiece =  " + outerPiece + "; chamber = " + chamber + "; innerPiece = " + innerPiece);

                if(outerPiece != -1) System.out.println("contains: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
                if(innerPiece != -1) System.out.println("contains: innerPiece was a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
            }
            
          return false;
      } 
    }
    
    /**
     * Tests whether the point (pointX, pointY) is contained within the chamber hull given by points.
     *
     * @param containerType type of the containing piece
     * 
     * @param points double[][] points of the hull of the chamber
     * 
     * @param chamber chamber number of the container
     * 
     * @param pointX X coordinate of the point being tested
     * 
     * @param pointY Y coordinate of the point being tested
     *
     * @return True if the point is contained. False otherwise.
     */
    private boolean containsCore(int containerType, int chamber, double[][] points, double pointX, double pointY)
    {
        if (debug)
        {
            System.out.println("containsCore: Begin. containerType =  " + containerType + "; chamber = " + chamber + "; (" + pointX + ", " + pointY);

            for (int i=0; i<points.length; i++)
                System.out.println("containsCore: points[" + i + "] = " + points[i][0] + ", " + points[i][1]);
        }
        
        for (int i=0; i<points.length; i++)
        {
        }
        
        boolean contained = true;
        // The chamber shape depends on the container type. Types 3, 4 and 23 have their own edge
        // equations for each chamber, and any other type uses a box.
        switch (containerType)
        {
            case 3:
                if (chamber == 1)
                {
                    // Get line equations
                    // y = mx + b
                    // y1 = m0x1 + b0
                    // y2 = m0x2 + b0
                    double m0, b0, m1, b1;
                    // Slopes divide by an x difference, so the points[0]-points[2] and
                    // points[2]-points[1] edges must not be vertical.
                    m0 = (points[2][1] - points[0][1])/(points[2][0] - points[0][0]); 
                    b0 = points[0][1] - m0*points[0][0]; 
                    
                    m1 = (points[1][1] - points[2][1])/(points[1][0] - points[2][0]); 
                    b1 = points[1][1] - m1*points[1][0]; 

                    // In JavaFX screen y grows downward, so "pointY < line" means above that edge.
                    // The point must lie strictly inside the x span, below the top y and above
                    // both slanted edges.
                    if ((pointX > points[0][0] && pointX < points[1][0]) &&
                       (pointY > points[0][1] && pointY < (m0*pointX + b0)) &&
                        pointY < (m1*pointX + b1))
                    {
                       contained = true;
                    }
                    else
                     contained = false;
                            
                }
                else // chamber 2
                {
                    // Get line equations
                    // y = mx + b
                    // y1 = m0x1 + b0
                    // y2 = m0x2 + b0
                    double m0, b0, m1, b1;
                    m0 = (points[3][1] - points[0][1])/(points[3][0] - points[0][0]); 
                    b0 = points[3][1] - m0*points[3][0]; 
                    
                    m1 = (points[1][1] - points[2][1])/(points[1][0] - points[2][0]); 
                    b1 = points[1][1] - m1*points[1][0]; 

                    // Each edge x is solved from y as x = (y - b) / m, so these edges must be
                    // neither horizontal nor vertical.
                    if ((pointY > points[0][1] && pointY < points[2][1]) &&
                            (pointX > (pointY-b0)/m0) &&
                                pointX < (pointY-b1)/m1) 
                    {
                        contained =  true;
                    }
                    else
                        contained = false;
                }  
                break;
            
            case 4:
                if (chamber == 1) 
                {
                    // Get line equations
                    // y = mx + b
                    // y1 = m0x1 + b0
                    // y2 = m0x2 + b0
                    double m0, b0, m1, b1;
                    m0 = (points[0][1] - points[2][1])/(points[0][0] - points[2][0]); 
                    b0 = points[0][1] - m0*points[0][0]; 
                    
                    m1 = (points[1][1] - points[0][1])/(points[1][0] - points[0][0]); 
                    b1 = points[1][1] - m1*points[1][0]; 

                    // Wedge test: strictly between points[2] and points[1] in x, above points[1]
                    // in y, and below both edges that meet at points[0].
                    if ((pointX > points[2][0] && pointX < points[1][0]) &&
                                pointY < points[1][1] &&
                                    pointY > (m0*pointX + b0) &&
                                        pointY > (m1*pointX + b1))
                    {
                        contained = true;
                    }
                    else 
                        contained =  false;
                }
                else // chamber 2
                {
                    // Get line equations
                    // y = mx + b
                    // y1 = m0x1 + b0
                    // y2 = m0x2 + b0
                    double m0, b0, m1, b1;
                    m0 = (points[3][1] - points[0][1])/(points[3][0] - points[0][0]); 
                    b0 = points[3][1] - m0*points[3][0]; 
                    
                    m1 = (points[1][1] - points[2][1])/(points[1][0] - points[2][0]); 
                    b1 = points[1][1] - m1*points[1][0];

                    if ((pointY > points[0][1] && pointY < points[2][1]) &&
                                pointX > ((pointY - b0)/m0) &&
                                    pointX < ((pointY - b1)/m1))
                    {
                       contained = true;
                    }
                    else
                        contained = false;
                }  
                break;
          
              case 23:
                if (chamber == 1) 
                {
                     // Get line equations
                    // y = mx + b
                    double m0, b0, m1, b1, m2, b2, m3, b3;
                    
                    // Chamber 1 of type 23 is two stacked bands. The first is bounded by the edges
                    // points[0]-points[1] and points[5]-points[6], the second by
                    // points[3]-points[2] and points[4]-points[3].
                    m0 = (points[0][1] - points[1][1])/(points[0][0] - points[1][0]); 
                    b0 = points[0][1] - m0* points[0][0]; 
                    m1 = (points[5][1] - points[6][1])/(points[5][0] - points[6][0]); 
                    b1 = points[5][1] - m1*points[5][0];

                    m2 = (points[3][1] - points[2][1])/(points[3][0] - points[2][0]); 
                    b2 = points[3][1] - m2 *points[3][0]; 
                    m3 = (points[4][1] - points[3][1])/(points[4][0] - points[3][0]); 
                    b3 = points[4][1] - m3*points[4][0]; 

                    // Two bands are tested and either one is enough, with inclusive bounds after
                    // int truncation, so a point lying on an edge still counts. The (int) cast
                    // binds only to (pointY - b0), so each edge x is still divided as a double.
                    if (((int)pointY >= (int)points[1][1] && (int)pointY <= (int)points[0][1] &&
                            (int)pointX >= (int)(pointY - b0)/m0 &&
                                (int)pointX <= (int)(pointY - b1)/m1) ||
                                    ((int)pointY >= (int)points[3][1] && (int)pointY <= (int)points[2][1] &&
                                        (int)pointX >= (int)(pointY - b2)/m2 &&
                                            (int)pointX <= (int)(pointY - b3)/m3))
                    {
                        contained =  true;
                    }
                    else
                        contained =  false;
                    
                
                }
                else // chamber 2
                {
                    
                    // Get line equations
                    // y = mx + b
                    double m0, b0, m1, b1, m2, b2, m3, b3;
                    m0 = (points[6][1] - points[5][1])/(points[6][0] - points[5][0]); 
                    b0 = points[6][1] - m0* points[6][0]; 
                    m1 = (points[1][1] - points[0][1])/(points[1][0] - points[0][0]); 
                    b1 = points[1][1] - m1*points[1][0];

                    m2 = (points[3][1] - points[4][1])/(points[3][0] - points[4][0]); 
                    b2 = points[3][1] - m2*points[3][0];
        
                    m3 = (points[2][1] - points[3][1])/(points[2][0] - points[3][0]); 
                    b3 = points[2][1] - m3*points[2][0];

                    // Mirror of chamber 1: the bands run from points[0] to points[1] and from
                    // points[2] to points[3] in y.
                    if (((int)pointY >= (int)points[0][1] && (int)pointY <= (int)points[1][1] &&
                          (int)pointX >= (int)(pointY - b0)/m0 &&
                            (int)pointX <= (int)(pointY - b1)/m1) ||
                                ((int)pointY >= (int)points[2][1] && (int)pointY <= (int)points[3][1] &&
                                  (int)pointX >= (int)(pointY - b2)/m2 &&
                                    (int)pointX <= (int)(pointY - b3)/m3))
                    {
                        contained =  true;
                    }
                    else
                        contained =  false;
                    
                }  
                break;
            
            default:
                // Any other type is treated as an axis-aligned box: x between points[0] and
                // points[1], y between points[0] and points[2]. It needs at least three points.
                // Bounds are strict, so points on the border are outside.
                if (points.length > 0 && points[0].length > 0 &&
                         (int)pointX > (int)points[0][0] && pointY > points[0][1] &&
                            pointX < points[1][0] && pointY < points[2][1])
                { 
                    contained = true; 
                }
                else
                    contained = false;
        }
        
        if (debug)
            System.out.println("containsCore: End. containerType =  " + containerType + "; chamber = " + chamber + "; (" + pointX + ", " + pointY + ");  contained = " + contained);
        
        return contained;
    }   
    
    /*
    * Aligns 'innerPiece' to the center of outerPiece's outerPieceChamber
    * 
    * @param outerPiece The integer index of the binding piece.
    *  
    * @param outerPieceChamber The chamber (1 or 2) of the binding piece to align into.
    *  
    * @param innerPiece The integer index of the piece being aligned.
   */
  private void align(int outerPiece, int outerPieceChamber, int innerPiece)
  {
      if (debug)
      {
         System.out.println("align: Begin. outerPiece =  " + outerPiece + "; outerPieceChamber = " + outerPieceChamber + "; innerPiece = " + innerPiece);
         
         if(outerPiece != -1) System.out.println("align: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
         if(innerPiece != -1) System.out.println("align: innerPiece is a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
      }
      
      if(outerPiece != -1) System.out.println("align: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
       // When outerPiece is not -1, its container ID must be a valid index into pieces. These two
       // lines print even when debug is off.
       if(outerPiece != -1) System.out.println("align: outerPiece container is a " + pieces[pieces[outerPiece].getContainerID()].getType());
      
      // The offsets are reset first, so a chamber other than 1 or 2 moves the piece by zero.
      xDiff = 0;
      yDiff = 0;
     
      // Move the inner piece to the center of the chamber
      if (outerPieceChamber == 1)
      {
          // The offset is the chamber centre minus the piece area centre. Example: chamber (200,
          // 150) and piece (180, 160) give xDiff 20 and yDiff -10.
          xDiff = pieces[outerPiece].getChamber1CenterX() - pieces[innerPiece].getPieceAreaCenterX();
          yDiff = pieces[outerPiece].getChamber1CenterY() - pieces[innerPiece].getPieceAreaCenterY();
      }
      else if (outerPieceChamber == 2)
      {
         // Type 3 inside type 4: alignment based off of Chamber2 instead of its "Piece" Area.
         if ((pieces[outerPiece].getType() == 4) & (pieces[innerPiece].getType() == 3))
         {
            // A type 3 inside a type 4 centres on a value built from its chamber edges, not its
            // piece area. Example: chamber2Right 120, chamber1Left 40, chamber1Right 100,
            // chamber2Left 60 gives (120 + 40 - 40) / 2 = 60.
            xDiff = pieces[outerPiece].getChamber2CenterX() - (pieces[innerPiece].getChamber2Right() + (pieces[innerPiece].getChamber1Left() - (pieces[innerPiece].getChamber1Right()-pieces[innerPiece].getChamber2Left())))/2;
         }
         else
            xDiff = pieces[outerPiece].getChamber2CenterX() - pieces[innerPiece].getPieceAreaCenterX();
         
         yDiff = pieces[outerPiece].getChamber2CenterY() - pieces[innerPiece].getPieceAreaCenterY();
      }
      
       // The shift is applied first, and the piece is redrawn at its new place afterwards.
       moveAll(innerPiece, xDiff, yDiff);
       pieces[innerPiece].draw();
       
       if (debug)
      {
         System.out.println("align: End. outerPiece =  " + outerPiece + "; outerPieceChamber = " + outerPieceChamber + "; innerPiece = " + innerPiece);
         
         if(outerPiece != -1) System.out.println("align: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
         if(innerPiece != -1) System.out.println("align: innerPiece is a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
      }
  }

}
