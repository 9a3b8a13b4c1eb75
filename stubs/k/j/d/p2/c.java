// Stand-in for the ironSource error (no ad service here): a_4 is the code, b the message.
package k.j.d.p2;

public class c {
    public int a_4;
    public String b;
}
