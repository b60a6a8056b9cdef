/*
 * Chained setup for a join-clinic card: three tap handlers and a title. Each call returns the
 * builder so calls can be strung together.
 */
package app.clinic;

import com.airbnb.epoxy.OnModelClickListener;

public interface JoinClinicCardBuilder {
    JoinClinicCardBuilder onTapAvatar(OnModelClickListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener);

    JoinClinicCardBuilder onTapEnterLink(OnModelClickListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener);

    JoinClinicCardBuilder onTapEnterPhone(OnModelClickListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener);

    JoinClinicCardBuilder title(CharSequence title);
}
