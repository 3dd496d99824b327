/**
 * Piece operations used by the game loop and keys: move, rotate, edge tests, row span, preview.
 */
interface JetrisBlock {

    void goDown ();

    void goLeft ();

    void goRight ();

    void turnLeft ();

    boolean isDown ();

    boolean isLeft ();

    boolean isRight ();

    int getTop ();

    int getBottom ();

    void preview ();
    
}
