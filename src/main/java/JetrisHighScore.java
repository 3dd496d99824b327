/*
 * A serializable record of one high score entry: the score, the player name and the date, set in
 * the constructor and read back through getters.
 */
import java.io.Serializable;
import java.util.Date;

final class JetrisHighScore implements Serializable {
    
    private int score;
    private String player;
    private Date date;
    

    JetrisHighScore(int score, String player, Date date) {        
        this.score = score;
        this.player = player;
        this.date = date;
    }
        
    
    public int getScore() {
        return score;
    }

    
    public String getPlayer() {
        return player;
    }

    
    public Date getDate() {
        return date;
    }
    
    
}
