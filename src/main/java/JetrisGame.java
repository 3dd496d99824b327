/*
 * Runs one game on its own thread. Each pass takes the queued next block, draws a new one for the
 * preview, and lets the current block fall one step per currentSpeed milliseconds until it lands,
 * then clears full rows and adds to the score. The thread field doubles as the run flag: stop only
 * clears it, and the loops notice at their next check. When the loop ends it posts game over,
 * removes itself from Jetris and asks the score keeper for a high score rank.
 */
import java.util.Date;

import javax.swing.JOptionPane;

final class JetrisGame implements Runnable {

    Thread game;
    int score;    
    int initialSpeed;        
    int currentSpeed;
    
    JetrisBlock block;
    JetrisBlock nextBlock;
    
    final int DROPSPEED = 5;       //< Sleep time  when Block is drop
    
    
    /**
     * initialSpeed is the starting delay in milliseconds between steps; the first block is created
     * here so the preview can show it before start.
     */
    JetrisGame() {
        score = 0;   
        initialSpeed = 500;
        // Truncating a value below 7 yields 0 to 6, each as often as the others.
        nextBlock = createBlock((byte) (Math.random()*7));
        if (Jetris.getPreviewWindow().isVisible()) {
            Jetris.getPreviewWindow().getPreview().reset();
            nextBlock.preview();
            Jetris.getPreviewWindow().getPreview().repaint();
        }
    }


    /**
     * Get the current block.
     */
    public JetrisBlock getBlock() {
        return block;
    }


    /**
     * Return the current Score.
     */    
    public int getScore() {
        return score;
    }

    
    /**
     * JetrisGame can be started.
     */
    public void start() {
        if (game == null) {            
            game = new Thread(this);
            game.start();
        }
    }

    
    /**
     * JetrisGame can be stopped.
     */
    public void stop() {
        if (game != null) {
            game = null;
        }
    }
        

    /**
     * JetrisGame Runnable implementation.
     */    
    public void run() {            
        while (game != null) {            
            block = nextBlock;
            // Resetting the delay here stops a drop requested for the previous block from carrying
            // over to this one.
            currentSpeed = initialSpeed;
            // A block that reports isDown as soon as it enters ends the game.
            if (block.isDown()) {
                stop();
            }
            else {
                nextBlock = createBlock((byte) (Math.random()*7));
                if (Jetris.getPreviewWindow().isVisible()) {
                    Jetris.getPreviewWindow().getPreview().reset();
                    nextBlock.preview();
                    Jetris.getPreviewWindow().getPreview().repaint();
                }
                while ((game != null) && (!block.isDown())) {
                    block.goDown();                
                    Jetris.getGamePanel().repaint();
                    // The goal is fixed before sleeping, and the inner loop sleeps again after an
                    // interrupt, so each step waits its full delay; a dropBlock call takes effect
                    // at the next step.
                    long goal = System.currentTimeMillis() + currentSpeed;
                    long slice;                
                    while (goal > (slice = System.currentTimeMillis())) {
                        try {
                            Thread.sleep(goal - slice);
                        }
                        catch (InterruptedException error) {
                            // keep sleeping until the goal time is reached
                        }
                    }
                }
                if (game != null) {                                    
                    byte amountDeleted = Jetris.getGamePanel().deleteCompletedRows(block.getBottom(), 
                                                                                   block.getTop());
                    for (byte cnt=0; cnt < amountDeleted; cnt++) {                    
                        score += 10;
                        // Each cleared row adds 10 points and cuts the delay by a fiftieth, never
                        // below DROPSPEED: two rows starting at 500 ms give 490 ms, then 481 ms.
                        initialSpeed = Math.max(DROPSPEED, initialSpeed - initialSpeed/50);
                    }
                    // Every landed block adds one more point before the total is shown.
                    Jetris.getScoreBoard().setScore(++score);
                }
            }
        }
        Jetris.getMessageBar().setMessage("Game over");
        Jetris.setGame(null);
        byte rank;
        // A result of -1 means no place. Any other rank is shown to the player plus one and passed
        // to addHighScore unchanged.
        if ((rank = Jetris.getScoreKeeper().isHighScore(score)) != -1) {
            String message = new StringBuffer().append("You've made it to rank ")
                                               .append(rank+1)
                                               .append(" in the HighScore list! Enter your name ")
                                               .toString();
            String name = JOptionPane.showInputDialog(Jetris.getGameFrame(), message, "Congratulations!", JOptionPane.PLAIN_MESSAGE);
            Jetris.getScoreKeeper().addHighScore(new JetrisHighScore(score, name, new Date()), rank);
        }
    }


    /**
     * Values 0 to 5 pick Block0 to Block5; 6 and any other value give Block6.
     */
    private JetrisBlock createBlock(byte i) {
        switch (i) {
            case 0 : return new Block0();
            case 1 : return new Block1();
            case 2 : return new Block2();
            case 3 : return new Block3();
            case 4 : return new Block4();
            case 5 : return new Block5();
            default : return new Block6();          
        }               
    }

    
    /**
     * Called from the key handler; the short delay lasts until run resets it for the next block.
     */
    protected void dropBlock(){
        currentSpeed = DROPSPEED;
    }
    
}
