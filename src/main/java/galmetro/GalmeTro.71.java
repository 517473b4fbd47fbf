package galmetro;

import javafx.application.Application;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.stage.Stage;

/**
 * JavaFX application that keeps the piece array and builds the powers menu and random pieces.
 */
public class GalmeTro extends Application
{
  /**
   * When true, setUpPowersMenu prints a trace line on entry and exit.
   */
  private boolean debug = false;
  
  /**
   * Indexed by the values createNewPiece returns; every index passed to setLetter, embed or
   * displayPiece refers into this array.
   */
  private Piece[] pieces;                 // array to contain pieces
  
  /**
   * Random labels take one character from index 0 to 7 of this string, so it must hold at least
   * eight characters.
   */
  private String allowedLabelsLower;      // string to regulate labels allowed
  
  /*
  This method sets the menu for proofs (powers menu).
  */
  private Menu setUpPowersMenu(int level,
          Menu menu, 
          MenuItem association, 
          MenuItem biconditionalEquiv,
          MenuItem commutation,
          MenuItem conjunctionIntro,
          MenuItem conjunctionElim,
          MenuItem constructiveDilemma,
          MenuItem contraPosition,
          MenuItem deMorgan,
          MenuItem disjunctionIntro,
          MenuItem disjunctionElim,
          MenuItem distribution,
          MenuItem doubleNegation,
          MenuItem exportation,
          MenuItem hypotheticalSyllogism,
          MenuItem implication,
          MenuItem modusPonens,
          MenuItem modusTollens,
          MenuItem tautology,
          MenuItem assumption,
          MenuItem conditionalProof,
          MenuItem indirectProof,
          MenuItem quantifierNegation,
          MenuItem universalIntro,
          MenuItem universalElim,
          MenuItem existentialIntro,
          MenuItem existentialElim,
          MenuItem identityElim)
  {
    if(debug)
    {
      System.out.println("setUpPowersMenu: Begin. level = " + level);
    }
    
    // Clearing first lets the method be called again for a new level without the same items being
    // appended twice.
    menu.getItems().clear();
    // The display order is alphabetical within each group and differs from the parameter order.
    // New separators are made on every call, so the old ones are dropped by the clear above.
    menu.getItems().addAll(
            association, 
            biconditionalEquiv,
            commutation,
            conjunctionElim,
            conjunctionIntro,
            constructiveDilemma,
            contraPosition,
            deMorgan,
            disjunctionElim,
            disjunctionIntro,
            distribution,
            doubleNegation,
            exportation,
            hypotheticalSyllogism,
            implication,
            modusPonens,
            modusTollens,
            tautology,
            new SeparatorMenuItem(),
            assumption,
            conditionalProof,
            indirectProof,
            new SeparatorMenuItem(),
            existentialElim,
            existentialIntro,
            identityElim,
            quantifierNegation,
            universalElim,
            universalIntro);
      
    // Enable/disable menu items appropriately.
      
    switch(level)
    {
      // Each level enables everything the level below enabled plus a few more items. Level 0
      // enables only conjunction elimination and introduction, double negation and tautology.
      case 0:
        association.setDisable(true);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(true);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(true);
        contraPosition.setDisable(true);
        deMorgan.setDisable(true);
        disjunctionElim.setDisable(true);
        disjunctionIntro.setDisable(true);
        distribution.setDisable(true);
        doubleNegation.setDisable(false);
        exportation.setDisable(true);
        hypotheticalSyllogism.setDisable(true);
        implication.setDisable(true);
        modusPonens.setDisable(true);
        modusTollens.setDisable(true);
        tautology.setDisable(false);
        assumption.setDisable(true);
        conditionalProof.setDisable(true);
        indirectProof.setDisable(true);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 1 adds De Morgan and disjunction elimination.
      case 1:
        association.setDisable(true);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(true);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(true);
        contraPosition.setDisable(true);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(true);
        distribution.setDisable(true);
        doubleNegation.setDisable(false);
        exportation.setDisable(true);
        hypotheticalSyllogism.setDisable(true);
        implication.setDisable(true);
        modusPonens.setDisable(true);
        modusTollens.setDisable(true);
        tautology.setDisable(false);
        assumption.setDisable(true);
        conditionalProof.setDisable(true);
        indirectProof.setDisable(true);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 2 adds disjunction introduction and implication.
      case 2:
        association.setDisable(true);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(true);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(true);
        contraPosition.setDisable(true);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(true);
        doubleNegation.setDisable(false);
        exportation.setDisable(true);
        hypotheticalSyllogism.setDisable(true);
        implication.setDisable(false);
        modusPonens.setDisable(true);
        modusTollens.setDisable(true);
        tautology.setDisable(false);
        assumption.setDisable(true);
        conditionalProof.setDisable(true);
        indirectProof.setDisable(true);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 3 adds constructive dilemma, hypothetical syllogism and modus ponens.
      case 3:
        association.setDisable(true);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(true);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(true);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(true);
        doubleNegation.setDisable(false);
        exportation.setDisable(true);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(true);
        tautology.setDisable(false);
        assumption.setDisable(true);
        conditionalProof.setDisable(true);
        indirectProof.setDisable(true);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 4 adds commutation, contraposition and modus tollens.
      case 4:
        association.setDisable(true);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(true);
        doubleNegation.setDisable(false);
        exportation.setDisable(true);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(true);
        conditionalProof.setDisable(true);
        indirectProof.setDisable(true);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 5 adds assumption, conditional proof and indirect proof.
      case 5:
        association.setDisable(true);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(true);
        doubleNegation.setDisable(false);
        exportation.setDisable(true);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(false);
        conditionalProof.setDisable(false);
        indirectProof.setDisable(false);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 6 adds association, distribution and exportation.
      case 6:
        association.setDisable(false);
        biconditionalEquiv.setDisable(true);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(false);
        doubleNegation.setDisable(false);
        exportation.setDisable(false);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(false);
        conditionalProof.setDisable(false);
        indirectProof.setDisable(false);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 7 adds biconditional equivalence; the quantifier and identity items stay disabled.
      case 7:
        association.setDisable(false);
        biconditionalEquiv.setDisable(false);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(false);
        doubleNegation.setDisable(false);
        exportation.setDisable(false);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(false);
        conditionalProof.setDisable(false);
        indirectProof.setDisable(false);
        existentialElim.setDisable(true);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(true);
        universalElim.setDisable(true);
        universalIntro.setDisable(true);
        break;
        
      // Level 8 adds existential elimination, quantifier negation and universal elimination.
      case 8:
        association.setDisable(false);
        biconditionalEquiv.setDisable(false);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(false);
        doubleNegation.setDisable(false);
        exportation.setDisable(false);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(false);
        conditionalProof.setDisable(false);
        indirectProof.setDisable(false);
        existentialElim.setDisable(false);
        existentialIntro.setDisable(true);
        identityElim.setDisable(true);
        quantifierNegation.setDisable(false);
        universalElim.setDisable(false);
        universalIntro.setDisable(true);
        break;
        
      // Level 9 is the first level with every item enabled.
      case 9:
        association.setDisable(false);
        biconditionalEquiv.setDisable(false);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(false);
        doubleNegation.setDisable(false);
        exportation.setDisable(false);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(false);
        conditionalProof.setDisable(false);
        indirectProof.setDisable(false);
        existentialElim.setDisable(false);
        existentialIntro.setDisable(false);
        identityElim.setDisable(false);
        quantifierNegation.setDisable(false);
        universalElim.setDisable(false);
        universalIntro.setDisable(false);
        break;
        
      // Levels 10 to 13 enable everything, the same as level 9.
      case 10:
      case 11:
      case 12:
      case 13:
        association.setDisable(false);
        biconditionalEquiv.setDisable(false);
        commutation.setDisable(false);
        conjunctionElim.setDisable(false);
        conjunctionIntro.setDisable(false);
        constructiveDilemma.setDisable(false);
        contraPosition.setDisable(false);
        deMorgan.setDisable(false);
        disjunctionElim.setDisable(false);
        disjunctionIntro.setDisable(false);
        distribution.setDisable(false);
        doubleNegation.setDisable(false);
        exportation.setDisable(false);
        hypotheticalSyllogism.setDisable(false);
        implication.setDisable(false);
        modusPonens.setDisable(false);
        modusTollens.setDisable(false);
        tautology.setDisable(false);
        assumption.setDisable(false);
        conditionalProof.setDisable(false);
        indirectProof.setDisable(false);
        existentialElim.setDisable(false);
        existentialIntro.setDisable(false);
        identityElim.setDisable(false);
        quantifierNegation.setDisable(false);
        universalElim.setDisable(false);
        universalIntro.setDisable(false);
        break;
        
      // For any other level, including negative ones, the items are re-added but each keeps the
      // enabled state left by the previous call.
      default:
    }
      
    if(debug)
    {
      System.out.println("setUpPowersMenu: End. level = " + level);
    }
    
    // Returns the same menu that was passed in, not a copy.
    return menu;
  }
  
  /*
  This method generates a random piece, optionally filled in with random
  contents, and returns its index.
  */
  private int generateRandomPiece(Stage stage, 
                                  int type, 
                                  boolean fillIn,
                                  int levels,
                                  boolean predicateLogic,
                                  int containerType,
                                  boolean adjustSize)
  {
    int i0;  // index of a random label
    
    // True only when the caller passed -1, meaning the type is drawn at random below.
    boolean incrementType = false;
    
    // Type -1 to generate a random type.
    
    if(type == -1)
    {
      incrementType = true;
    }
    
    // No levels left: use type 1.
    
    if(incrementType && levels == 0)
    {
      // With no levels left, a random request becomes type 1, which never takes children. This
      // makes the recursion stop.
      type = 1;
      incrementType = false;
    }
    
    // Set random type legal for its container (hierarchical containment).
    
    if(incrementType && !predicateLogic)
    {
      // Choose random type inside any container.
      
      type = randomChoice(5, null);
      // Shifts the zero-based choice so non-predicate types run from 1 to 5.
      type++;
    }
    else if(predicateLogic && containerType == 1)
    {
      // Choose (with equal probability) type 8 or type 9.
      
      type = randomChoice(2, null);
      // This branch does not check incrementType. Whenever predicate logic is on and the container
      // is type 1, the result is 8 or 9, whatever type or levels was passed.
      if(type == 0)
      {
        type = 8;
      }
      else
      {
        type = 9;
      }
    }
    else if(incrementType)
    {
      // Choose random type accounting for container for predicate logic;
      // types 8 and 9 only inside a container of type 1.
      
      type = randomChoice(10, null);
      // Predicate types run from 1 to 10. Types 8 and 9 are redrawn here because they may only sit
      // in a type 1 container.
      type++;
      if(containerType != 1)
      {
        while(type == 8 || type == 9)
        {
          type = randomChoice(10, null);
          type++;
        }
      }
    }
    
    // Replace disallowed types with type 23.
    
    if(!predicateLogic && type == 5
            || predicateLogic && type == 10)
    {
      // && binds tighter than ||, so this reads as (non-predicate and 5) or (predicate and 10).
      // Type 23 gets no label below, does get clubs, and takes two children when filled in.
      type = 23;
    }
    
    // Create new piece to be filled.
        
    int currentIndex = createNewPiece(type, stage);
    
    // Fill in labels.
    
    switch(type)
    {
      // Type 5 reaches this case only in predicate mode, since non-predicate type 5 was turned
      // into 23 above.
      case 1:
      case 5:
      case 6:
      case 8:
      case 9:
        
        // Set a random label.
        
        i0 = randomChoice(8, null);
        // The index is a draw from 8 choices, so the label is one of the first eight characters of
        // allowedLabelsLower.
        pieces[currentIndex].setLetter(allowedLabelsLower.substring(i0, i0 + 1));
        break;
        
      case 7:
        
        // Select a random letter and a different letter.
        
        i0 = randomChoice(8, null);
        pieces[currentIndex].setLetter(allowedLabelsLower.substring(i0, i0 + 1));
        int i1 = randomChoice(8, null);
        // Redraws until the second letter differs from the first. This needs at least two distinct
        // characters among the first eight.
        while(i0 == i1)
        {
          i1 = randomChoice(8, null);
        }
        pieces[currentIndex].setOtherText(allowedLabelsLower.substring(i1, i1 + 1));
        break;
    }

    // Randomly add clubs.
    
    if(type != 8
            && type != 9)
    {
      // Lenses (types 8 and 9) never get clubs; other pieces get a count drawn from 3 choices.
      changeClubs(currentIndex, randomChoice(3, null), adjustSize);
    }
    
    // Types 1 and 7 are leaves. Each child gets levels - 1 and this piece's type as its container,
    // so depth is bounded by levels. For example, levels = 2 yields at most grandchildren, and
    // these are forced to type 1.
    if(fillIn && levels > 0 && type != 1 && type != 7)
    {
      // Generate a random child piece.
      
      int content1 = generateRandomPiece(stage, -1, fillIn, levels - 1, predicateLogic, type, adjustSize);
      
      // Embed child in parent piece.
      
      embed(currentIndex, 1, content1, adjustSize);
      
      // Types 5 and 6 take a single child in slot 1; all other filled types take two.
      if(type != 5
              && type != 6)
      {
        int content2 = generateRandomPiece(stage, -1, fillIn, levels - 1, predicateLogic, type, adjustSize);
        embed(currentIndex, 2, content2, adjustSize);
      }
    }
    else if(predicateLogic && fillIn && type == 1)
    {
      // Set up to two random lenses here.
      
      int numLenses = randomChoice(3, null);
      
      // Draws from 3 choices, giving no lens, one lens in slot 1, or lenses in slots 1 and 2.
      if(numLenses > 0)
      {
        // Choose (with equal probability) type 8 or type 9.
        
        int lensType = randomChoice(2, null);
        if(lensType == 0)
        {
          lensType = 8;
        }
        else
        {
          lensType = 9;
        }
        
        // Built with fillIn false, levels 0 and container type 1, so the lens is a leaf of type 8
        // or 9 with a label and no clubs.
        int content = generateRandomPiece(stage, lensType, false, 0, predicateLogic, type, adjustSize);
      
        // Embed lens in parent piece.
      
        embed(currentIndex, 1, content, adjustSize);
        // alignSpecial runs only after the lens has been embedded in the slot it aligns.
        alignSpecial(currentIndex, 1, content);
      
        if(numLenses == 2)
        {
          lensType = randomChoice(2, null);
          if(lensType == 0)
          {
            lensType = 8;
          }
          else
          {
            lensType = 9;
          }
          
          content = generateRandomPiece(stage, lensType, false, 0, predicateLogic, type, adjustSize);
          
          embed(currentIndex, 2, content, adjustSize);
          alignSpecial(currentIndex, 2, content);
        }
      }
    }
    
    // Runs after all children are embedded. Each child already had drag-and-drop set up and was
    // displayed in its own recursive call, before its parent.
    setUpDragAndDrop(currentIndex, stage);
    
    displayPiece(currentIndex);

    // Returns the index into pieces so a caller can embed this piece in a parent slot.
    return currentIndex;
  }

  public static void main(String[] args) {
    launch(args);
  }
}
