/*
 * Declares the chainable setters for a contact detail row, each returning the builder.
 * ContactDetailSimpleModel2 implements them with return types narrowed to itself.
 */
package app.contact.detail;

import android.content.res.ColorStateList;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Only the CharSequence id is offered here; id(long) exists on the model alone.
 */
public interface ContactDetailSimpleModelBuilder {
    ContactDetailSimpleModelBuilder id(CharSequence p0);
    ContactDetailSimpleModelBuilder setOnTap(OnModelClickListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> p0);
    ContactDetailSimpleModelBuilder hideIcon(boolean p0);
    ContactDetailSimpleModelBuilder label(String p0);
    ContactDetailSimpleModelBuilder actionIcon(int p0);
    ContactDetailSimpleModelBuilder iconTint(ColorStateList p0);
    ContactDetailSimpleModelBuilder setOnAction(OnModelClickListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> p0);
    ContactDetailSimpleModelBuilder text(CharSequence p0);
    ContactDetailSimpleModelBuilder hideAction(boolean p0);
}
