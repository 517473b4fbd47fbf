package galmetro;

import javafx.application.Application;

public class GalmeTro extends Application
{
  
  /**
   * Rows of [lens piece index, enclosing dome/bowl index or -1]. A type-7 piece adds a second row
   * whose index is the piece + 0.1. A last row with -1 in column 0 is an unused placeholder.
   */
  private double[][] lensArray;
  /**
   * Rows of [dome/bowl piece index, enclosing dome/bowl index or -1], with the same placeholder
   * rule.
   */
  private int[][] domeBowlArray;
  private int[] cards;
  private Piece[] pieces;
  
  /**
   * Carries isBoundBy's result between its recursive calls.
   */
  private boolean boundResult;
  
  private boolean debug = false;
  
  /**
   * Walks from domeBowlUnderConsideration up through the enclosing entries of domeBowlArrayCurrent
   * until it reaches domeBowlSought or the top. The result is also left in boundResult, which the
   * recursion relies on.
   */
  private boolean isBoundBy(String letter, int domeBowlSought, int domeBowlUnderConsideration, int[][] domeBowlArrayCurrent)
  {
    
        if (debug)
        {
            System.out.println("isBoundBy: Begin. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration);
            if (domeBowlSought != -1)
            {
                System.out.println("isBoundBy: domeBowlSought is a " + pieces[domeBowlSought].getType() + "; deleted = " + pieces[domeBowlSought].getDeleted());
            }
            if (domeBowlUnderConsideration != -1)
            {
                System.out.println("isBoundBy: domeBowlUnderConsideration is a " + pieces[domeBowlUnderConsideration].getType() + "; deleted = " + pieces[domeBowlUnderConsideration].getDeleted());
            }
            for (int i = 0; i < domeBowlArrayCurrent.length; i ++)
            {
                System.out.println("isBoundBy: domeBowlArrayCurrent[" + i + "] = " + domeBowlArrayCurrent[i][0] + ", " + domeBowlArrayCurrent[i][1]);
            }
        }
    
    // -1 means no enclosing dome/bowl is left to check.
    if (domeBowlUnderConsideration == -1)
    {
          if (debug)
          {
              System.out.println("isBoundBy: End 0. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration + "; returning false");
          }
      boundResult = false;
      return false;
    }
    
    // Reaching the sought dome/bowl. On a letter match, the result is whatever boundResult already
    // holds, because this method only ever assigns false.
    if (domeBowlSought == domeBowlUnderConsideration)
    {
      // The comparison is case-sensitive.
      if (pieces[domeBowlUnderConsideration].getLetter().getText().equals(letter))
      {
          if (debug)
          {
              System.out.println("isBoundBy: End 1. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration + "; returning " + boundResult);
          }
        return boundResult;
      }
      else
      {
          if (debug)
          {
              System.out.println("isBoundBy: End 2. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration + "; returning false");
          }
        boundResult = false;
        return false;
      }
    }
    
    int domeBowlIndex = -1;
    // Stops at the first row whose column 0 matches.
    for (int i = 0; (i < domeBowlArrayCurrent.length) && (domeBowlIndex == -1); i++)
    {
      if (domeBowlArrayCurrent[i][0] == domeBowlUnderConsideration)
        domeBowlIndex = i;
    }
    
    // A dome/bowl missing from the array leaves boundResult as it was.
    if (domeBowlIndex == -1)
    {
          if (debug)
          {
              System.out.println("isBoundBy: End 3. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration + "; returning " + boundResult);
          }
        return boundResult;
    }
    
    // Walk up to the enclosing dome/bowl
    if (domeBowlArrayCurrent[domeBowlIndex][1] != -1)
    {
      // The recursive call's return value is dropped; its result comes back through boundResult.
      isBoundBy(letter,  domeBowlSought,  domeBowlArrayCurrent[domeBowlIndex][1],  domeBowlArrayCurrent);
          if (debug)
          {
              System.out.println("isBoundBy: End 5. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration + "; returning " + boundResult);
          }
      return boundResult;
    }
    else
    {
          if (debug)
          {
              System.out.println("isBoundBy: End 4. domeBowlSought = " + domeBowlSought + "; domeBowlUnderConsideration = " + domeBowlUnderConsideration + "; returning false");
          }
            boundResult = false;
            return false;
    }
    
    
  }
  
  /**
   * Records every lens and dome/bowl reachable from index, each with the dome/bowl that directly
   * encloses it (-1 at top level). lensArray must hold at least one row before the first call.
   */
  private void findLensesDomesBowls(int index, int currentDomeBowl)
  {
        double[][] temp;
        int[][] temp2;
        
  
        if (debug)
        {
            System.out.println("findLensesDomesBowls: Begin. index = " + index + "; currentDomeBowl = " + currentDomeBowl);
            if (index != -1)
            {
                System.out.println("findLensesDomesBowls: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
            if (currentDomeBowl != -1)
            {
                System.out.println("findLensesDomesBowls: currentDomeBowl is a " + pieces[currentDomeBowl].getType() + "; deleted = " + pieces[currentDomeBowl].getDeleted());
            }
        }
        
        for (int i = 0; i < domeBowlArray.length; i++)
        {
            
        }
        
    // -1 marks an empty content slot, and nothing is recorded for it.
    if (index != -1)
    {
      if ((pieces[index].getType() == 8) || (pieces[index].getType() == 9))
      {
          
          // A last row whose column 0 is -1 is the placeholder left by the reset and is filled in
          // place. Otherwise the array grows by one zero-filled row, which is overwritten just
          // below.
          if (lensArray[lensArray.length-1][0] != -1)
          {
            temp = new double[lensArray.length + 1][2];
            System.arraycopy(lensArray, 0, temp, 0, lensArray.length);
            lensArray = temp;
          }
        
          lensArray[lensArray.length-1][0] = index;
          lensArray[lensArray.length-1][1] = currentDomeBowl;
      }
      else
      {
        if (pieces[index].getType() == 7)
        {
            // Type 7 takes two entries: index and index + 0.1
            if (lensArray[lensArray.length-1][0] != -1)
            {
                // A full last row means both entries need new rows: length 3 becomes 5, filling
                // rows 3 and 4.
                temp = new double[lensArray.length + 2][2];
                System.arraycopy(lensArray, 0, temp, 0, lensArray.length);
                lensArray = temp;
            }
            else
            {            
                // The placeholder row is reused for the first entry, so one new row is enough:
                // length 1 becomes 2, filling rows 0 and 1.
                temp = new double[lensArray.length + 1][2];
                System.arraycopy(lensArray, 0, temp, 0, lensArray.length);
                lensArray = temp;
            }
          
            lensArray[lensArray.length-2][0] = index;
            lensArray[lensArray.length-2][1] = currentDomeBowl;
            lensArray[lensArray.length-1][0] = index + 0.1;
            lensArray[lensArray.length-1][1] = currentDomeBowl;
        }
        else if (((pieces[index].getType() == 5) || (pieces[index].getType() == 6)) && (pieces[index].getContent1ID() != -1))
        {
            
                // The length check keeps the length - 1 index from going negative on an empty
                // array.
                if ((domeBowlArray.length == 0) || (domeBowlArray[domeBowlArray.length-1][0] != -1))
                {
                    temp2 = new int[domeBowlArray.length + 1][2];
                    System.arraycopy(domeBowlArray, 0, temp2, 0, domeBowlArray.length);
                    domeBowlArray = temp2;
                }


                domeBowlArray[domeBowlArray.length-1][0] = index; 
                domeBowlArray[domeBowlArray.length-1][1] = currentDomeBowl;
            
            
                // Only content1 is visited, with this dome/bowl as the enclosing one for
                // everything inside it. A type 5 or 6 with no content1 falls to the branch below
                // and is not recorded.
                findLensesDomesBowls(pieces[index].getContent1ID(), index);
        }
        else
        {
          if (pieces[index].getContent1ID() != -1)
          {
            findLensesDomesBowls(pieces[index].getContent1ID(), currentDomeBowl);
          }
          
          if (pieces[index].getContent2ID() != -1)
          {
            findLensesDomesBowls(pieces[index].getContent2ID(), currentDomeBowl);
          }
        }
          
          
      }
    }
    
    if (debug)
    {
        System.out.println("findLensesDomesBowls: End. index = " + index + "; currentDomeBowl = " + currentDomeBowl);
    }
    
  }
  
  
  /**
   * Returns the distinct letter texts of lenses on cards[cardNum] whose binding column is -1, in
   * order of first appearance. Overwrites lensArray and domeBowlArray.
   */
  private String[] findFreeLensLabels (int cardNum)
  {
        double[][] lensArray1;
        int[][] domeBowlArray1;
        double[][] lensBindings1;
        String[] temp;
        String potentialNewLabel;
        boolean foundNewLabel;
        boolean needMoreSpace;
        String[] freeLensLabels;
      
        if (debug)
        {
            System.out.println("findFreeLensLabels: Begin. cardNum = " + cardNum);
            if (cardNum != -1)
            {
                System.out.println("findFreeLensLabels: cardID is a " + pieces[cardNum].getType() + "; card number text = " + pieces[cardNum].getCardNumberText().getText() + "; deleted = " + pieces[cardNum].getDeleted());
            }
        }
        
        
      freeLensLabels = new String[0];
    
      lensArray = new double[1][2];
      lensArray[0][0] = -1;
      domeBowlArray = new int[1][2];
      domeBowlArray[0][0] = -1;
      domeBowlArray[0][1] = -1;

        
        findLensesDomesBowls (pieces[cards[cardNum]].getContent1ID(), -1);
      
      // These keep references to the arrays just built; the next reset assigns new arrays rather
      // than changing these.
      lensArray1 = lensArray;
      domeBowlArray1 = domeBowlArray;
        
      lensBindings1 = findLensBindings(lensArray1, domeBowlArray1);
        
        
        for (int i = 0; i < lensBindings1.length; i++)
        {
          // Unbound lenses only
          if ((lensBindings1[i][1] == -1) && (lensBindings1[i][0] != -1))
          {
              // Entries are doubles, so the index is rounded back. A type-7 entry stored as index
              // + 0.1 rounds to the same piece, so here both of its entries read the letter text,
              // and if both are unbound the duplicate check keeps one copy.
              potentialNewLabel = pieces[(int)Math.round(lensBindings1[i][0])].getLetter().getText();


              foundNewLabel = true;
              needMoreSpace = true;     
              // The condition reads (found && j < length) || length == 0. An empty list grows to
              // one slot and clears needMoreSpace, so the first label lands in slot 0 without a
              // second growth; after that the loop only scans for an equal label. Example: "R",
              // "R", "G" give ["R", "G"].
              for (int j = 0; (foundNewLabel) && (j < freeLensLabels.length) || (freeLensLabels.length == 0); j++)
              {
                  if ((freeLensLabels.length != 0) && (potentialNewLabel.equals(freeLensLabels[j])))
                  {

                      foundNewLabel = false;
                  }
                  else if (freeLensLabels.length == 0)
                  {

                      temp = new String[freeLensLabels.length + 1];
                      System.arraycopy(freeLensLabels, 0, temp, 0, freeLensLabels.length);
                      freeLensLabels = temp;
                      needMoreSpace = false;
                  }
              }

              if (foundNewLabel)
              {
                  if (needMoreSpace && (freeLensLabels.length >= 1))
                  {

                      temp = new String[freeLensLabels.length + 1];
                      System.arraycopy(freeLensLabels, 0, temp, 0, freeLensLabels.length);
                      freeLensLabels = temp;


                  }
                  freeLensLabels[freeLensLabels.length-1] = potentialNewLabel;
                  needMoreSpace = true;
              }
          }
        }
        
        
        if (debug)
        {
            System.out.println("findFreeLensLabels: End. cardNum = " + cardNum + " ; returning: ");
            for (int i = 0; i < freeLensLabels.length; i++)
            {
                System.out.println("findFreeLensLabels: freeLensLabels[" + i + "] = " + freeLensLabels[i]);
            }

        }
      return freeLensLabels;
  }
  
  /**
   * Works like findFreeLensLabels, but over earlier cards, and it uses a type-7 piece's other text
   * for its second entry. Letter and other texts share one distinct list.
   */
  private String[] findFreeLensLabelsAll (int cardNum)
  {
        double[][] lensArray1;
        int[][] domeBowlArray1;
        double[][] lensBindings1;
        String[] temp;
        String potentialNewLabel;
        boolean foundNewLabel;
        boolean needMoreSpace;
        String[] freeLensLabels;
 
        if (debug)
        {
            System.out.println("findFreeLensLabelsAll: Begin. cardNum = " + cardNum);
            if (cardNum != -1)
            {
                System.out.println("findFreeLensLabelsAll: cardID is a " + pieces[cardNum].getType() + "; card number text = " + pieces[cardNum].getCardNumberText().getText() + "; deleted = " + pieces[cardNum].getDeleted());
            }
        }
        
              
      freeLensLabels = new String[0];
      
      // Covers cards[0] through cards[cardNum - 2]. With cardNum 4 it scans cards 0, 1 and 2; with
      // cardNum 1 or less it returns an empty array.
      for (int i = 0; i < (cardNum -1); i++)
      {
          // Reset for each card, because findLensesDomesBowls appends to these fields.
          lensArray = new double[1][2];
          lensArray[0][0] = -1;
          domeBowlArray = new int[1][2];
          domeBowlArray[0][0] = -1;
          domeBowlArray[0][1] = -1;


          if (pieces[cards[i]].getContent1ID() != -1)
          {
            findLensesDomesBowls (pieces[cards[i]].getContent1ID(), -1);

            lensArray1 = lensArray;
            domeBowlArray1 = domeBowlArray;
            lensBindings1 = findLensBindings(lensArray1, domeBowlArray1);


            for (int j = 0; j < lensBindings1.length; j++)
            {
              if ((lensBindings1[j][1] == -1) && (lensBindings1[j][0] != -1))
              {
                   potentialNewLabel = "";
                  // A fractional entry (index + 0.1) stands for the piece's other text
                  if (lensBindings1[j][0] == Math.round(lensBindings1[j][0]))
                  {
                       potentialNewLabel = pieces[(int)Math.round(lensBindings1[j][0])].getLetter().getText();
                  }
                  else
                  {
                       potentialNewLabel = pieces[(int)Math.round(lensBindings1[j][0])].getOtherText().getText();
                  }


                  foundNewLabel = true;
                  needMoreSpace = true;     

                  for (int k = 0; (foundNewLabel) && (k < freeLensLabels.length) || ((freeLensLabels.length == 0)); k++)
                  {
                      if ((freeLensLabels.length != 0) && (potentialNewLabel.equals(freeLensLabels[k])))
                      {

                          foundNewLabel = false;

                      }
                      else if (freeLensLabels.length == 0)
                      {

                          temp = new String[freeLensLabels.length + 1];
                          System.arraycopy(freeLensLabels, 0, temp, 0, freeLensLabels.length);
                          freeLensLabels = temp;
                          needMoreSpace = false;
                      }
                  }

                  if (foundNewLabel)
                  {
                      if (needMoreSpace && (freeLensLabels.length >= 1))
                      {

                          temp = new String[freeLensLabels.length + 1];
                          System.arraycopy(freeLensLabels, 0, temp, 0, freeLensLabels.length);
                          freeLensLabels = temp;


                      }
                      freeLensLabels[freeLensLabels.length-1] = potentialNewLabel;
                      needMoreSpace = true;
                  }
              }
            }
          }
      }
      
        for (int i = 0; i < freeLensLabels.length; i++)
        {
        }
        
        if (debug)
        {
            System.out.println("findFreeLensLabelsAll: End. cardNum = " + cardNum + " ; returning: ");
            for (int i = 0; i < freeLensLabels.length; i++)
            {
                System.out.println("findFreeLensLabelsAll: freeLensLabels[" + i + "] = " + freeLensLabels[i]);
            }

        }
      return freeLensLabels;
  }
  
  
  /**
   * The match is case-insensitive. A letter with no mapping comes back unchanged, in its original
   * case. A null letter throws NullPointerException.
   */
  private String convertLetterToColorName (String letter)
  {
      if (debug)
      {
          System.out.println("convertLetterToColorName: Begin. letter = " + letter);
      }
      
      
    switch(letter.toUpperCase())
    {
      case "R":
        letter = "Red";
        break;
      case "O":
        letter = "Orange";
        break;
      case "Y":
        letter = "Yellow";
        break;
      case "G":
        letter = "Green";
        break;
      case "B":
        letter = "Blue";
        break;
      case "A":
        letter = "Brown";
        break;
      case "P":
        letter = "Purple";
        break;
      case "Z":
        letter = "Pink";
        break;
      default:
        break;
    }
    
          if (debug)
          {
              System.out.println("convertLetterToColorName: End. returning " + letter);
          }
    
    return letter;
      
  }
  

  
}
