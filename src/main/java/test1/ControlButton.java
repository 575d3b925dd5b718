package test1;

/**
 * The 操作 button of the guide teachers' paper table: the same button, opening this package's neirong.
 */
public class ControlButton extends test.ControlButton {
    private static final long serialVersionUID = 1L;

    public ControlButton(String text) {
        super(text);
    }

    @Override
    protected void open(long ID) {
        new neirong(ID).setVisible(true);
    }
}
