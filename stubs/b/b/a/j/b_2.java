// Stands in for the app-rating library's RatingDialogListener (b.b.a.j.b_2): later, submit without comment, submit with comment, cancel.
package b.b.a.j;

public interface b_2 {

    void a();

    void b(int rating);

    void c(int rating, String comment);

    void d();
}
