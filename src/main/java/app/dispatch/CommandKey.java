package app.dispatch;

import java.util.Locale;

/**
 * Identifies a queued command. Two keys are equal exactly when both command and param match.
 */
public class CommandKey {

    public enum Command {
        RESET_STREAM,
        GAME_START,
        GAME_FINISH,
        QUESTION,
        ANSWER,
        WINNERS,
        WHEEL
    }

    private Command command;
    private int param;

    public CommandKey(Command command) {
        // -1 stands for no parameter. It is a distinct key from the same command with any other
        // param.
        this(command, -1);
    }

    public CommandKey(Command command, int param) {
        this.command = command;
        this.param = param;
    }

    public int getParam() { return this.param; }
    public Command getCommand() { return this.command; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CommandKey)) {
            return false;
        }

        CommandKey key = (CommandKey) obj;

        return
                this.param == key.param &&
                this.command == key.command;
    }

    @Override
    public int hashCode() {
        // command must be non-null here. Enum hashCode is identity-based, so hash values are
        // stable only within one process.
        int hash = this.command.hashCode();
        hash = 31 * hash + this.param;
        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{ CMD: %s, PARAM: %d }", this.getCommand(), this.getParam());
    }
}
